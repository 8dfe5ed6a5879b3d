package app.browse

data class CategoryCard(
    val count: Int,
    val id: String,
    val name: String,
    val posterUrl: String?,
) {
    // Hashing and printing follow the order id, name, count, posterUrl.
    override fun hashCode(): Int {
        // A null posterUrl contributes 0, and count is added as its raw value.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + count
        return result * 31 + (posterUrl?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "CategoryCard(id=$id, name=$name, count=$count, posterUrl=$posterUrl)"
}
