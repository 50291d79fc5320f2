// Stands in for the transformation runtime, which is not part of this project.
package lv.lu.mii.lx.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A model repository held in memory.
 */
public class InMemoryLxModelRepository implements ILxModelRepository {

    private long lastId;
    private final Map<String, List<Long>> instances = new HashMap<>();
    private final Map<Long, Map<String, List<Long>>> links = new HashMap<>();
    private final Map<Long, Map<String, String>> attributes = new HashMap<>();

    @Override
    public long createObject(String className) {
        long id = ++lastId;
        instances.computeIfAbsent(className, c -> new ArrayList<>()).add(id);
        return id;
    }

    @Override
    public List<Long> getInstances(String className) {
        return List.copyOf(instances.getOrDefault(className, List.of()));
    }

    @Override
    public void addLink(long from, String role, long to) {
        links.computeIfAbsent(from, o -> new HashMap<>()).computeIfAbsent(role, r -> new ArrayList<>()).add(to);
    }

    @Override
    public List<Long> getLinked(long from, String role) {
        return List.copyOf(links.getOrDefault(from, Map.of()).getOrDefault(role, List.of()));
    }

    @Override
    public String getStringAttribute(long obj, String name) {
        return attributes.getOrDefault(obj, Map.of()).get(name);
    }

    @Override
    public void setStringAttribute(long obj, String name, String value) {
        attributes.computeIfAbsent(obj, o -> new HashMap<>()).put(name, value);
    }

}
