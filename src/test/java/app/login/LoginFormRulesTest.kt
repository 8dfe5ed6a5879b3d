package app.login

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.model.ItemClickHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginFormRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun blankFieldsShowEnterCredentialsWithoutLoading() {
        val viewModel = LoginViewModel(app)
        viewModel.setUsername("   ")
        viewModel.setPassword("secret")
        viewModel.login()
        val state = viewModel.state.value
        assertEquals(app.getString(com.melrelin.app.R.string.error_enter_credentials), state.error)
        assertFalse(state.loading)
        // An edit clears the message; the username is trimmed, the password kept as typed.
        viewModel.setUsername(" ana ")
        assertEquals(null, viewModel.state.value.error)
        assertEquals("ana", viewModel.state.value.username)
    }

    @Test
    fun keypadBackspaceEditsOnlyTheFocusedFieldAndNotWhileLoading() {
        val viewModel = LoginViewModel(app)
        viewModel.setUsername("ana")
        viewModel.setPassword("pw1")
        val field = mutableStateOf(LoginField.PASSWORD)
        ItemClickHandler(viewModel.state.value, viewModel, field, 1).invoke()
        assertEquals("pw", viewModel.state.value.password)
        assertEquals("ana", viewModel.state.value.username)
        field.value = LoginField.USERNAME
        ItemClickHandler(viewModel.state.value, viewModel, field, 1).invoke()
        assertEquals("an", viewModel.state.value.username)
        ItemClickHandler(viewModel.state.value.copy(loading = true), viewModel, field, 1).invoke()
        assertEquals("an", viewModel.state.value.username)
    }
}
