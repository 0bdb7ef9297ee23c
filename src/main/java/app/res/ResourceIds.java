package app.res;

/**
 * Shared arrays of resource IDs.
 */
public final class ResourceIds {

    /**
     * These arrays are public and mutable, so any caller's writes are seen by all.
     */
    public static final int[] pieceIds = {2130903165, 2130903307, 2130903867, 2130903868, 2130903869};

    public static final int[] boardIds = {2130904090};
}
