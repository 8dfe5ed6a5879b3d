package b5

/** Stand-in for compose foundation's ClicksCounter of selection gestures (private in the library). */
class b_2(val viewConfiguration: Any?)
