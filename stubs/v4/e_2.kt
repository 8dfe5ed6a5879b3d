package v4

/**
 * Stand-in for media3's Projection.Mesh (package-private in the library): the sub-meshes of one
 * projection mesh.
 */
class e_2(val subMeshes: Array<b4.a0_2?>)
