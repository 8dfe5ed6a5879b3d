/*
 * Reordering these entries would swap where keypad input lands.
 */
package app.login

/**
 * The login field that TV keypad input goes to. The handlers branch on the ordinal: 0 is the
 * username and 1 the password.
 */
enum class LoginField {
    USERNAME,
    PASSWORD,
}
