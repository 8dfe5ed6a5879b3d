package n1

/** R8 static-merge holder (package of androidx.compose.ui.graphics.vector); its members hand on to the libraries. */
object d0_2
