// Stands in for the transformation runtime, which is not part of this project.
package lv.lu.mii.lx.runtime;

/**
 * Thrown when a variable that stands on no object is used for a link, an attribute or its id.
 */
public class L0_Var_2_Exception extends Exception {

    public L0_Var_2_Exception(String message) {
        super(message);
    }

}
