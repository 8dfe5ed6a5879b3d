/*
 * Immutable value describing one bottom-navigation destination: a route string, a label resource
 * id, and an outlined and a filled icon. Equality and hashing cover all four fields, so two
 * destinations built from equal parts compare equal. GuardedAction sends the route to its
 * navigation callback.
 */
package app.model;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class BottomDest {
    public final String route;
    public final int labelRes;
    public final ImageVector iconOutlined;
    public final ImageVector iconFilled;

    public BottomDest(String route, int labelRes, ImageVector iconOutlined, ImageVector iconFilled) {
        this.route = route;
        this.labelRes = labelRes;
        this.iconOutlined = iconOutlined;
        this.iconFilled = iconFilled;
    }

    @Override
    public final String toString() {
        return "BottomDest(route=" + this.route + ", labelRes=" + this.labelRes + ", iconOutlined=" + this.iconOutlined + ", iconFilled=" + this.iconFilled + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. For example, route hash 2 and
        // labelRes 5 give (2*31+5)*31 = 2077 before the two icon hashes are folded in.
        int result = (this.route.hashCode() * 31 + this.labelRes) * 31;
        result = (this.iconOutlined.hashCode() + result) * 31;
        return this.iconFilled.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BottomDest)) {
            return false;
        } else {
            BottomDest dest = (BottomDest) other;
            // All four fields are dereferenced directly, so equals and hashCode both assume that
            // none of them is null.
            return this.route.equals(dest.route)
                    && this.labelRes == dest.labelRes
                    && this.iconOutlined.equals(dest.iconOutlined)
                    && this.iconFilled.equals(dest.iconFilled);
        }
    }
}
