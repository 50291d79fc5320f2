// Stands in for the host program that loads a model into its repository and starts the transformation.
package lv.lu.mii.lx.host;

import java.util.HashMap;
import java.util.Map;

import lv.lu.mii.lx.repository.ILxModelRepository;
import lv.lu.mii.lx.repository.InMemoryLxModelRepository;
import lv.lu.mii.lx.runtime.L0_Var_2;
import lv.lu.mii.lx.runtime.L0_Var_2_Exception;
import lv.lu.mii.mola.transf.p2_4_2_o;

/**
 * Builds a graph1 model from the arguments, runs {@code p2_4_2_o} on it and prints the graph3 model it created.
 * Each argument is one graph: its words are nodes, and a word {@code a>b} is an edge from node a to node b.
 */
public class Runner {

    public static void main(String[] args) throws L0_Var_2_Exception {
        ILxModelRepository repo = new InMemoryLxModelRepository();
        for (String graph : args) {
            addGraph(repo, graph.trim().split("\\s+"));
        }
        new p2_4_2_o(repo).L0_Func__mainMOLAfunction();

        L0_Var_2 graph3 = new L0_Var_2("graph3::Graph", repo);
        L0_Var_2 node = new L0_Var_2("graph3::Node", repo);
        L0_Var_2 owner = new L0_Var_2("graph3::Graph", repo);
        L0_Var_2 target = new L0_Var_2("graph3::Node", repo);
        for (boolean g = graph3.setFirstToRoot("graph3::Graph"); g; g = graph3.moveNext()) {
            System.out.println("graph3::Graph " + graph3.getId());
            for (boolean n = node.setFirstToRoot("graph3::Node"); n; n = node.moveNext()) {
                if (!owner.setFirstFrom(node, "opp_nodes_Graph") || owner.getId() != graph3.getId()) {
                    continue;
                }
                StringBuilder line = new StringBuilder("  " + node.getStringAttributeValue("text") + " ->");
                for (boolean t = target.setFirstFrom(node, "linksTo"); t; t = target.moveNext()) {
                    line.append(' ').append(target.getStringAttributeValue("text"));
                }
                System.out.println(line);
            }
        }
    }

    private static void addGraph(ILxModelRepository repo, String[] words) throws L0_Var_2_Exception {
        L0_Var_2 graph = new L0_Var_2("graph1::Graph", repo);
        graph.addObj("graph1::Graph");
        Map<String, L0_Var_2> nodes = new HashMap<>();
        for (String word : words) {
            if (!word.isEmpty() && !word.contains(">")) {
                L0_Var_2 node = new L0_Var_2("graph1::Node", repo);
                node.addObj("graph1::Node");
                node.setStringAttributeValue("name", word);
                graph.addLink(node, "nodes");
                nodes.put(word, node);
            }
        }
        for (String word : words) {
            int arrow = word.indexOf('>');
            if (arrow >= 0) {
                L0_Var_2 edge = new L0_Var_2("graph1::Edge", repo);
                edge.addObj("graph1::Edge");
                graph.addLink(edge, "edges");
                L0_Var_2 src = nodes.get(word.substring(0, arrow));
                L0_Var_2 trg = nodes.get(word.substring(arrow + 1));
                if (src != null) {
                    edge.addLink(src, "src");
                }
                if (trg != null) {
                    edge.addLink(trg, "trg");
                }
            }
        }
    }

}
