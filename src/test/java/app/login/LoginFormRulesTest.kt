/*
 * Checks LoginViewModel and the keypad's input handlers directly, without MainActivity. A login
 * with a blank username must not start loading, and an edit must clear the error, trimming the
 * username but keeping the password as typed. Handlers given a state whose loading is true must
 * leave the username unchanged.
 */
package app.login

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.model.ItemClickHandler
import app.navigation.NavGraphBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the login form that LoginTest's path through MainActivity doesn't show. */
@RunWith(RobolectricTestRunner::class)
class LoginFormRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun blankFieldsSendNothingAndEditsClearTheMessage() {
        val viewModel = LoginViewModel(app)
        viewModel.setUsername("   ")
        viewModel.setPassword("secret")
        // A username of spaces only counts as blank, so login() returns with loading still false.
        viewModel.login()
        assertFalse(viewModel.state.value.loading)
        // An edit clears the message; the username is trimmed, the password kept as typed.
        viewModel.setUsername(" ana ")
        viewModel.setPassword(" pw ")
        // The failed login above may have set a message; any edit to a field must reset it to
        // null.
        assertEquals(null, viewModel.state.value.error)
        assertEquals("ana", viewModel.state.value.username)
        assertEquals(" pw ", viewModel.state.value.password)
    }

    @Test
    fun keypadChangesNothingWhileLoading() {
        val viewModel = LoginViewModel(app)
        viewModel.setUsername("ana")
        // The copy is never written back to the view model: only the two handlers below see
        // loading as true, which shows they read it from the state they are given.
        val loading = viewModel.state.value.copy(loading = true)
        val field = mutableStateOf(LoginField.USERNAME)
        // The unchecked cast relies on NavGraphBuilder being a function from String at run time;
        // if it is not, a ClassCastException fails the test.
        @Suppress("UNCHECKED_CAST")
        (NavGraphBuilder(loading, viewModel, field, 3) as (String) -> Unit)("x")
        // After both calls the username must still be the one set above.
        ItemClickHandler(loading, viewModel, field, 1).invoke()
        assertEquals("ana", viewModel.state.value.username)
    }
}
