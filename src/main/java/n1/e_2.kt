package n1

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
