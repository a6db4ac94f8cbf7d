// Stand-in for ButterKnife (not served in the mixed 7.x/8+/10 form the code uses): binds by generated classes and by reflection.
package butterknife;

/** Releases what a bind call set up: the bound fields and the listeners it installed. */
public interface Unbinder {
    void unbind();
}
