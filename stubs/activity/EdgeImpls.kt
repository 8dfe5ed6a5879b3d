// Stand-ins for androidx.activity's private EdgeToEdgeApi30/29/28/26 and EdgeToEdgeBase (see ButtonRow).
package activity

import widgets.ButtonRow

class Api30EdgeImpl : ButtonRow("EdgeToEdgeApi30")

class Api29EdgeImpl : ButtonRow("EdgeToEdgeApi29")

class Api28EdgeImpl : ButtonRow("EdgeToEdgeApi28")

class Api26EdgeImpl : ButtonRow("EdgeToEdgeApi26")

class BaseEdgeImpl : ButtonRow("EdgeToEdgeBase")
