/*
 * Holder with final fields that pairs a Status with optional data and an optional message.
 * Equality and hashing cover all three fields, so results with the same status, data and message
 * compare equal and hash alike.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        super();
        // status must be non-null so that equals and hashCode can use it directly; data and
        // message may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource<?>)) {
            return false;
        }
        Resource<?> resource = (Resource<?>) other;
        if (this.status != resource.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, resource.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, resource.message);
    }

    @Override
    public int hashCode() {
        // Computes (status*31 + data)*31 + message, with null fields counting as 0. When both are
        // null the result is status.hashCode() * 961.
        int result = status.hashCode() * 31;
        T data = this.data;
        int i = 0;
        int t = (result + (data == null ? 0 : data.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return t + i;
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderWith("Resource(status=").append(this.status).append(", data=").append(this.data).append(", message=").append((Object) this.message).append(')').toString();
    }
}
