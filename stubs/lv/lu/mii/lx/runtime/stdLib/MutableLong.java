// Stands in for the transformation runtime, which is not part of this project.
package lv.lu.mii.lx.runtime.stdLib;

/**
 * A long value that can be changed in place.
 */
public class MutableLong {

    public long val;

    public MutableLong(long val) {
        this.val = val;
    }

}
