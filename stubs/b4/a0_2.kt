package b4

/**
 * Stand-in for media3's Projection.SubMesh (package-private in the library): texture id, draw mode,
 * vertices (x, y, z) and texture coordinates (u, v).
 */
class a0_2(val textureId: Int, val mode: Int, val vertices: FloatArray, val textureCoords: FloatArray)
