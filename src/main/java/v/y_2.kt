package v

typealias y_2 = androidx.compose.foundation.layout.ColumnScope
