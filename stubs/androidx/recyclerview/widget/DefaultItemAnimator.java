package androidx.recyclerview.widget;

/**
 * Stand-in for the androidx item animator: accepted by RecyclerView.setItemAnimator, it animates
 * nothing (the framework grid shows changes at once).
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
