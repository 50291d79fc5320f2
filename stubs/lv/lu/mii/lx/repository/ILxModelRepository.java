// Stands in for the transformation runtime, which is not part of this project.
package lv.lu.mii.lx.repository;

import java.util.List;

/**
 * A model repository: objects of named classes, with string attributes and named links.
 */
public interface ILxModelRepository {

    /** Creates an object of the class and returns its id, unique in this repository. */
    long createObject(String className);

    /** The ids of the class's instances, in creation order. */
    List<Long> getInstances(String className);

    /** Links object {@code from} to object {@code to} under the role. */
    void addLink(long from, String role, long to);

    /** The ids of the objects linked from {@code from} under the role, in the order linked. */
    List<Long> getLinked(long from, String role);

    /** The value of the object's string attribute, or null when it is not set. */
    String getStringAttribute(long obj, String name);

    void setStringAttribute(long obj, String name, String value);

}
