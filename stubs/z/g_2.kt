package z

import gestures.ScrollIntoViewNode

/**
 * Stand-in for compose foundation's BringIntoViewResponderNode (R8 merged; its responder is a
 * ContentInViewNode whose members are private in the library): w = that responder.
 */
class g_2(val w: ScrollIntoViewNode)
