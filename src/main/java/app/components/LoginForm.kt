/*
 * Builds the sign-in form in two input modes that share one view model. On TV, two read-only
 * fields show the username and one bullet per password character. A local focusedField value
 * records which field the keypad writes to, and the keypad's key and backspace callbacks are
 * handler objects built from the state, the view model and that value. Elsewhere, outlined text
 * fields write straight to setUsername and setPassword. Both modes share the error line and the
 * sign-in button, which calls login and shows a spinner while state.loading is set.
 */
package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.login.LoginField
import app.login.LoginUiState
import app.login.LoginViewModel
import app.model.ItemClickHandler
import app.model.LoginFormStateUpdater
import app.navigation.NavGraphBuilder
import app.theme.AppColors
import com.melrelin.app.R

/** Keys of the TV keypad, ten to a row. */
private val loginKeys: List<String> =
    (('a'..'z') + ('0'..'9')).map { it.toString() } + listOf(".", "_", "-", "@")

/**
 * Username, password and the sign-in button. On TV the fields are picked with the remote and typed
 * into through the on-screen keypad; elsewhere they are text fields. fillHeight centres the form
 * in the height it is given.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginForm(
    state: LoginUiState,
    viewModel: LoginViewModel,
    tv: Boolean,
    fillHeight: Boolean,
    modifier: Modifier,
) {
    // Holds the field the TV keypad edits. It uses plain remember, so it goes back to the username
    // whenever the form leaves composition.
    val focusedField = remember { mutableStateOf(LoginField.USERNAME) }
    // The visibility toggle is used only in text-field mode, and the password starts hidden.
    val passwordVisible = remember { mutableStateOf(false) }
    // With fillHeight, the 14 dp gaps are kept and the whole group is centred vertically;
    // otherwise the items stack from the top.
    Column(
        modifier = modifier,
        verticalArrangement = if (fillHeight) {
            Arrangement.spacedBy(14.dp, Alignment.CenterVertically)
        } else {
            Arrangement.spacedBy(14.dp)
        },
    ) {
        Text(
            text = "Entrar",
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        // tv chooses between keypad entry and system keyboard entry; the two branches never show
        // together.
        if (tv) {
            // The field is highlighted while focusedField holds USERNAME. Its click handler is a
            // LoginFormStateUpdater built on focusedField and cast to () -> Unit.
            KeypadField(
                label = "Usuário",
                text = state.username,
                selected = focusedField.value == LoginField.USERNAME,
                onClick = LoginFormStateUpdater(focusedField, 5) as () -> Unit,
            )
            // The password is never shown on TV: it is masked as one bullet per character, so a
            // four-character password shows four bullets.
            KeypadField(
                label = "Senha",
                text = "\u2022".repeat(state.password.length),
                selected = focusedField.value == LoginField.PASSWORD,
                onClick = LoginFormStateUpdater(focusedField, 7) as () -> Unit,
            )
            // Keys append to the focused field and backspace drops its last character.
            LoginKeypad(
                onKey = NavGraphBuilder(state, viewModel, focusedField, 3) as (String) -> Unit,
                onBackspace = ItemClickHandler(state, viewModel, focusedField, 1) as () -> Unit,
            )
        } else {
            // Each edit goes straight to setUsername. Both fields are disabled while a login is
            // running, and this one requests the Next IME action.
            OutlinedTextField(
                value = state.username,
                onValueChange = viewModel::setUsername,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.loading,
                label = { Text("Usuário") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            )
            // The Done action calls login directly, the same as the button below.
            OutlinedTextField(
                value = state.password,
                onValueChange = viewModel::setPassword,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.loading,
                label = { Text("Senha") },
                trailingIcon = {
                    IconButton(onClick = LoginFormStateUpdater(passwordVisible, 8) as () -> Unit) {
                        // The icon shows what the next tap will do: VisibilityOff while the
                        // password is visible, Visibility while it is masked.
                        Icon(
                            imageVector = if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = if (passwordVisible.value) "Ocultar senha" else "Mostrar senha",
                        )
                    }
                },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { viewModel.login() }),
                singleLine = true,
            )
        }
        // The error is copied to a local so the null check smart-casts it to String.
        val error = state.error
        if (error != null) {
            Text(text = error, color = AppColors.error, style = MaterialTheme.typography.bodyMedium)
        }
        // The button ignores taps while state.loading is set, and in both modes it calls the same
        // login as the keyboard's Done action.
        Button(
            onClick = viewModel::login,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !state.loading,
            shape = RoundedCornerShape(13.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = Color.White),
        ) {
            // The spinner replaces the label while the button keeps its 52 dp height.
            if (state.loading) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(text = "Entrar", fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** A field shown as text on TV; clicking it sends the keypad's input there. */
@Composable
private fun KeypadField(label: String, text: String, selected: Boolean, onClick: () -> Unit) {
    // On the selected field, the border grows to 2 dp and takes the accent colour, which marks
    // where the keypad writes.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.surface,
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) AppColors.accent else AppColors.buttonBorder),
    ) {
        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.CenterStart) {
            // An empty value shows the label instead, in the secondary colour, as a placeholder.
            Text(
                text = text.ifEmpty { label },
                color = if (text.isEmpty()) AppColors.textSecondary else AppColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Lays out the keys in rows of ten, with a full-width backspace row below; each key passes its own
 * string to onKey.
 */
@Composable
private fun LoginKeypad(onKey: (String) -> Unit, onBackspace: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The 40 keys split into four full rows (a–j, k–t, u–z with 0–3, then 4–9 with the four
        // symbols), so every grid key gets the same weighted width.
        loginKeys.chunked(10).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { key ->
                    KeypadKey(Modifier.weight(1f), onClick = { onKey(key) }) {
                        Text(text = key, color = AppColors.textPrimary)
                    }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Backspace sits alone in its row, so its weight stretches it across the full width.
            KeypadKey(Modifier.weight(1f), onClick = onBackspace) {
                Icon(Icons.AutoMirrored.Filled.Backspace, contentDescription = stringResource(R.string.search_key_backspace), tint = AppColors.textPrimary)
            }
        }
    }
}

/**
 * A 40 dp tall clickable key whose width comes from the caller's modifier, with its content
 * centred.
 */
@Composable
private fun KeypadKey(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(8.dp),
        color = AppColors.buttonSurface,
    ) {
        Box(contentAlignment = Alignment.Center) { content() }
    }
}
