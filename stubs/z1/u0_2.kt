package z1

import app.player2.b0_2

/** Stand-in for compose ui's legacy text input holder (its field is private in the library): k = its TextInputService. */
class u0_2(val k: b0_2)
