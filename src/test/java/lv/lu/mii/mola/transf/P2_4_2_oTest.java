/*
 * Tests run p2_4_2_o on graph1 models built straight into the repository, then check the graph3
 * objects it leaves and the debug.txt trace it writes. The graph and edge helpers build Graphs
 * with named Nodes and with Edges that link them by src and trg. run starts the main function on
 * the shared repository. graph3Node and linksTo read the results back through each source node's
 * graph3 link. Node indices in these helpers follow the order the names were given.
 */
package lv.lu.mii.mola.transf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lv.lu.mii.lx.repository.ILxModelRepository;
import lv.lu.mii.lx.repository.InMemoryLxModelRepository;

/**
 * Runs {@code p2_4_2_o} on graph1 models built in the in-memory repository.
 */
public class P2_4_2_oTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so every test starts with an empty
     * repository and no objects carry over between tests.
     */
    private final ILxModelRepository repo = new InMemoryLxModelRepository();

    /**
     * Nodes are linked under nodes in argument order, so index i in edge and linksTo means the
     * i-th name; with no names this gives an empty Graph.
     */
    private long graph(String... names) {
        long graph = repo.createObject("graph1::Graph");
        for (String name : names) {
            long node = repo.createObject("graph1::Node");
            repo.setStringAttribute(node, "name", name);
            repo.addLink(graph, "nodes", node);
        }
        return graph;
    }

    /** Adds an edge from the graph's node at index src to the one at trg; -1 leaves that end unlinked. */
    private void edge(long graph, int src, int trg) {
        // The node list is read back from the repository, so an index past the graph's node count
        // makes List.get throw.
        long edge = repo.createObject("graph1::Edge");
        repo.addLink(graph, "edges", edge);
        List<Long> nodes = repo.getLinked(graph, "nodes");
        // A negative index leaves that end without a link, which gives the incomplete edges used
        // in the third test.
        if (src >= 0) {
            repo.addLink(edge, "src", nodes.get(src));
        }
        if (trg >= 0) {
            repo.addLink(edge, "trg", nodes.get(trg));
        }
    }

    /**
     * Each call builds a new transformation on the same repository, so a second run also sees the
     * objects created by the first.
     */
    private void run() throws Exception {
        new p2_4_2_o(repo).L0_Func__mainMOLAfunction();
    }

    /**
     * Requires exactly one graph3 link, so a source node that was mapped twice or not at all fails
     * here.
     */
    private long graph3Node(long node) {
        List<Long> created = repo.getLinked(node, "graph3");
        assertEquals(1, created.size());
        return created.get(0);
    }

    /** The texts of the graph3 nodes that the graph3 node of the graph's node at index links to. */
    private List<String> linksTo(long graph, int index) {
        // Follows the source node, then its graph3 node, then that node's linksTo links, keeping
        // link order; for the cycle, index 0 (a, with edge a to b) gives [b].
        List<String> texts = new ArrayList<>();
        for (long target : repo.getLinked(graph3Node(repo.getLinked(graph, "nodes").get(index)), "linksTo")) {
            texts.add(repo.getStringAttribute(target, "text"));
        }
        return texts;
    }

    /**
     * Builds a three-node cycle a→b→c→a and a pair with the single edge q→p, so p ends up with no
     * outgoing link.
     */
    private long[] cycleAndPair() {
        long first = graph("a", "b", "c");
        edge(first, 0, 1);
        edge(first, 1, 2);
        edge(first, 2, 0);
        long second = graph("p", "q");
        edge(second, 1, 0);
        return new long[] {first, second};
    }

    @Test
    public void createsGraph3NodesAndLinksForEachGraph() throws Exception {
        long[] graphs = cycleAndPair();
        run();

        // With two graphs, graph3s.get(g) must follow the order the graph1 Graphs were created;
        // there are 3 + 2 = 5 nodes in all.
        List<Long> graph3s = repo.getInstances("graph3::Graph");
        assertEquals(2, graph3s.size());
        assertEquals(5, repo.getInstances("graph3::Node").size());
        for (int g = 0; g < 2; g++) {
            for (long node : repo.getLinked(graphs[g], "nodes")) {
                long created = graph3Node(node);
                assertEquals(repo.getStringAttribute(node, "name"), repo.getStringAttribute(created, "text"));
                // Each created node points back, through opp_nodes_Graph, to the graph3 Graph made
                // for its own source graph.
                assertEquals(List.of(graph3s.get(g)), repo.getLinked(created, "opp_nodes_Graph"));
            }
        }
        assertEquals(List.of("b"), linksTo(graphs[0], 0));
        assertEquals(List.of("c"), linksTo(graphs[0], 1));
        assertEquals(List.of("a"), linksTo(graphs[0], 2));
        // Links follow the edge direction only: q→p gives q a link to p, and p gets no link back
        // to q.
        assertEquals(List.of(), linksTo(graphs[1], 0));
        assertEquals(List.of("p"), linksTo(graphs[1], 1));
    }

    @Test
    public void writesANewTraceWithNestingAndTimings() throws Exception {
        // Fills the file beforehand so that the last assertion can show the run replaces the file
        // rather than appending to it.
        Files.writeString(Path.of("debug.txt"), "an earlier run\n");
        cycleAndPair();
        run();

        List<String> lines = Files.readAllLines(Path.of("debug.txt"));
        assertTrue(lines.get(0).startsWith("####") && lines.get(0).contains("MOLA transformation trace file"));
        // The main function's lines have no indent, CALL has one tab, each graph's function has
        // two tabs, and its node and link steps go deeper.
        assertEquals("Starting p2_4_2_o_m_2_4_2_o ... ", lines.get(1));
        assertTrue(lines.contains("\tCALL statement  started ..."));
        assertTrue(lines.contains("\t\tStarting p2_4_2_o_p2_4_2_o ... "));
        assertTrue(lines.contains("\t\t\t\t\tASSIGNED: String text=q"));
        assertTrue(lines.contains("\t\t\t\tCREATED: g3sn.linksTo.g3tn"));
        // One timing line per graph1 Graph, so the two graphs give exactly two matches at depth
        // two.
        assertEquals(2, lines.stream().filter(l -> l.matches("\t\tp2_4_2_o_p2_4_2_o executed in \\d+ ms")).count());
        assertTrue(lines.get(lines.size() - 1).matches("p2_4_2_o_m_2_4_2_o executed in \\d+ ms"));
        assertTrue(lines.stream().noneMatch(l -> l.contains("an earlier run")));
    }

    @Test
    public void edgesWithoutAnEndGetNoLinkBeforeAndAfterTheFirstMatch() throws Exception {
        // Edges with no trg or no src come both before and after the complete a→b edge, and again
        // around b→a; each node must still get exactly one link.
        long graph = graph("a", "b");
        edge(graph, 0, -1);
        edge(graph, -1, 1);
        edge(graph, 0, 1);
        edge(graph, 1, -1);
        edge(graph, -1, 0);
        edge(graph, 1, 0);
        run();

        assertEquals(List.of("b"), linksTo(graph, 0));
        assertEquals(List.of("a"), linksTo(graph, 1));
    }

    @Test
    public void noGraphCreatesNothingAndAnEmptyGraphGetsItsGraph3Graph() throws Exception {
        // With no graph1 Graph the run creates no graph3 Graph. After the empty graph is added,
        // the count of 1 comes from the second run alone.
        run();
        assertEquals(List.of(), repo.getInstances("graph3::Graph"));

        graph();
        run();
        assertEquals(1, repo.getInstances("graph3::Graph").size());
        assertEquals(List.of(), repo.getInstances("graph3::Node"));
    }

}
