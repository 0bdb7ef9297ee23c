package b.q.b;

/**
 * Stand-in for the androidx item animator: accepted by RecyclerView.setItemAnimator, it animates
 * nothing (the framework grid shows changes at once).
 */
public class k {
}
