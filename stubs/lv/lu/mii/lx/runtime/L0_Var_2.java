// Stands in for the transformation runtime, which is not part of this project.
package lv.lu.mii.lx.runtime;

import java.util.List;

import lv.lu.mii.lx.repository.ILxModelRepository;

/**
 * A variable of a model class: it walks a list of objects and stands on one of them, its current object.
 */
public class L0_Var_2 {

    private final String className;
    private final ILxModelRepository repo;
    private List<Long> walk = List.of();
    private int position;

    /**
     * Creates a variable that stands on no object.
     */
    public L0_Var_2(String className, ILxModelRepository repo) {
        this.className = className;
        this.repo = repo;
    }

    /**
     * Creates a copy that stands on other's current object; moving the copy does not move other.
     */
    public L0_Var_2(L0_Var_2 other) {
        this(other.className, other.repo);
        walk = other.walk;
        position = other.position;
    }

    /** Walks all instances of the class; answers whether the variable stands on an object. */
    public boolean setFirstToRoot(String className) {
        return walk(repo.getInstances(className));
    }

    /** Walks the objects linked from from's current object under the role. */
    public boolean setFirstFrom(L0_Var_2 from, String role) {
        return walk(from.stands() ? repo.getLinked(from.current(), role) : List.of());
    }

    /** Steps to the next object of the walk; answers whether the variable stands on an object. */
    public boolean moveNext() {
        position++;
        return stands();
    }

    /** Creates a new object of the class and stands on it. */
    public void addObj(String className) {
        walk(List.of(repo.createObject(className)));
    }

    /** Links this variable's current object to target's under the role. */
    public void addLink(L0_Var_2 target, String role) throws L0_Var_2_Exception {
        repo.addLink(getId(), role, target.getId());
    }

    public String getStringAttributeValue(String name) throws L0_Var_2_Exception {
        return repo.getStringAttribute(getId(), name);
    }

    public void setStringAttributeValue(String name, String value) throws L0_Var_2_Exception {
        repo.setStringAttribute(getId(), name, value);
    }

    /** The id of the current object. */
    public long getId() throws L0_Var_2_Exception {
        if (!stands()) {
            throw new L0_Var_2_Exception("Variable of " + className + " stands on no object");
        }
        return current();
    }

    private boolean walk(List<Long> objects) {
        walk = objects;
        position = 0;
        return stands();
    }

    private boolean stands() {
        return position < walk.size();
    }

    private long current() {
        return walk.get(position);
    }

}
