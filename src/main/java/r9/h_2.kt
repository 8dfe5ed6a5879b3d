package r9

typealias h_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
