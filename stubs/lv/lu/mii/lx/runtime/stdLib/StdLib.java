// Stands in for the transformation runtime, which is not part of this project.
package lv.lu.mii.lx.runtime.stdLib;

import lv.lu.mii.lx.repository.ILxModelRepository;

/**
 * The runtime's standard library; the transformation only creates it.
 */
public class StdLib {

    public StdLib(ILxModelRepository repo) {
    }

}
