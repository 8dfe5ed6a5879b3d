package state

/** kotlinx.coroutines.channels.ProducerScope under another name. */
typealias ValueProducer = kotlinx.coroutines.channels.ProducerScope<Any?>
