package app.guide

/** App model read by LambdaDispatcher case 28 as a key: its first field, else its second. */
class n_2(val a: Any?, val b: Any?)
