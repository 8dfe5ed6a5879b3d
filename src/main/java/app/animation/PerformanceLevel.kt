package app.animation

/** How much animation the device can afford; LOW replaces the shimmer by a still fill. */
enum class PerformanceLevel { LOW, HIGH }
