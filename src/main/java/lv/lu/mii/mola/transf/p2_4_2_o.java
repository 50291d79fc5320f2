/*
 * Copies a graph1 model into a graph3 model while writing a nested trace of every step to
 * debug.txt, with each method run as a switch-based state machine inside an endless loop. The main
 * function first runs initialization, which writes the trace header and sets the shared depth and
 * indentation. It then runs the root loop, which calls the per-graph rule once for each
 * graph1::Graph root, and last an empty finalization. The per-graph rule creates one
 * graph3::Graph, then one graph3::Node per source node linked back through graph3, and then a
 * linksTo link for each edge whose endpoints already have graph3 counterparts. The depth counter
 * and indentation string in the shared global variables go up and down around each loop iteration
 * and call, and every trace line is preceded by the rebuilt indentation.
 */
package lv.lu.mii.mola.transf;

import lv.lu.mii.lx.repository.ILxModelRepository;
import lv.lu.mii.lx.runtime.L0_Var_2;
import lv.lu.mii.lx.runtime.L0_Var_2_Exception;
import lv.lu.mii.lx.runtime.stdLib.MutableLong;
import lv.lu.mii.lx.runtime.stdLib.StdLib;
import lv.lu.mii.lx.transformation.UserCodePlaceHolder;

/**
 * MOLA transformation: p2_4_2_o
 * Target metamodels: graph3;
 * Source metamodels: graph1;
 *
 * Depends on UserCodePlaceHolder class
 */
public class p2_4_2_o{
//VARIABLES
	
	final ILxModelRepository repo;
	/**
	 * Shared by every method: elemVar___IDENTint_ is the nesting depth and elemVar___IDENTstr_ is
	 * the prefix appended before each trace line. L0_Func__mainMOLAfunction sets both through
	 * L0_Func__initializeMOLAtransformation before any traced method runs.
	 */
	final L0_GlobalVars globalVars;
	final StdLib StdLib;
	/**
	 * Provides every side effect here other than model edits: writing and appending to debug.txt,
	 * numbered timers, and instance IDs for trace lines.
	 */
	final UserCodePlaceHolder UserCodePlaceHolder;
	final HW HW;
	
	/**
	 * Set to this first thing in the constructor; methods reach each other and the shared fields
	 * through it, as in self.self and self.globalVars.
	 */
	final p2_4_2_o self;

//FUNCTIONS
	/** Rule: creates a graph3::Graph, a graph3::Node for every node of g and a linksTo link for every edge of g. */
	public void L0_Func_p2_4_2_o_p2_4_2_o(L0_Var_2 graph1) throws L0_Var_2_Exception{

	//LOCAL VARIABLES
		L0_Var_2 node = new L0_Var_2("graph1::Node", self.repo); //s IN g.nodes
		// Reused for every source node: each node iteration calls addObj on it, then links it to
		// g3 and from the current node through graph3.
		L0_Var_2 g3n = new L0_Var_2("graph3::Node", self.repo); //created g3n
		L0_Var_2 edge = new L0_Var_2("graph1::Edge", self.repo); //e IN g.edges
		// tn and sn are set to a target and a source node of the current edge, and g3tn and g3sn
		// to the graph3 nodes reached from them through graph3. Those links exist only once the
		// node loop has run, so an edge can match only after that loop.
		L0_Var_2 tn = new L0_Var_2("graph1::Node", self.repo); //tn IN e.trg
		L0_Var_2 sn = new L0_Var_2("graph1::Node", self.repo); //sn IN e.src
		L0_Var_2 g3tn = new L0_Var_2("graph3::Node", self.repo); //g3tn IN tn.graph3
		L0_Var_2 g3sn = new L0_Var_2("graph3::Node", self.repo); //g3sn IN sn.graph3
		// Gets its object in the rule code after the switch, which runs once before state 1, so
		// every graph3::Node made in the node loop links to this one graph.
		L0_Var_2 g3 = new L0_Var_2("graph3::Graph", self.repo); //created g3
		
		// Each builder holds one instance ID for one trace line and is overwritten with replace
		// right before it is printed. The gr3 set serves the node loop, gr4 the edge loop and gr5
		// the creation of g3.
		StringBuilder gr3___Param_g_ID = new StringBuilder();
		StringBuilder gr3___g_ID = new StringBuilder();
		StringBuilder gr3___Param_s_ID = new StringBuilder();
		StringBuilder gr3___g3_ID = new StringBuilder();
		StringBuilder gr3___s_ID = new StringBuilder();
		StringBuilder gr3___g_ID2 = new StringBuilder();
		StringBuilder gr3___g3n_ID = new StringBuilder();
		StringBuilder gr3___s_String = new StringBuilder();
		StringBuilder gr3___g3_ID2 = new StringBuilder();
		StringBuilder gr4___Param_g_ID = new StringBuilder();
		StringBuilder gr4___Param_e_ID = new StringBuilder();
		StringBuilder gr4___g_ID = new StringBuilder();
		StringBuilder gr4___g3sn_ID = new StringBuilder();
		StringBuilder gr4___Param_sn_ID = new StringBuilder();
		StringBuilder gr4___g3tn_ID = new StringBuilder();
		StringBuilder gr4___Param_tn_ID = new StringBuilder();
		StringBuilder gr4___e_ID = new StringBuilder();
		StringBuilder gr4___tn_ID = new StringBuilder();
		StringBuilder gr4___sn_ID = new StringBuilder();
		StringBuilder gr4___g3sn_ID2 = new StringBuilder();
		StringBuilder gr4___g3tn_ID2 = new StringBuilder();
		StringBuilder gr5___g3_ID = new StringBuilder();
		
		
		// Holds the "Starting ..." message at entry and is rebuilt in state 5 to hold the
		// elapsed-time message.
		StringBuilder timingText = new StringBuilder();
		
	//STATE
		int state = -1;
		// State -1 lands in default. A case either sets state and continues, or has no continue
		// and falls into the next case label, which is how a successful setFirstFrom enters the
		// next step. A break leads to the rule code after the switch. Only states 5 and -2 return.
		while(true){	
			switch(state){
				default: 
					{ 
						// Each trace entry is IDENTstr followed by its text, so the text starts on
						// a new line indented to the current depth.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						timingText.replace(0, timingText.length(), "Starting p2_4_2_o_p2_4_2_o ... "); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(timingText), new StringBuilder("debug.txt"));
						// Index 33 is used again by the stop and elapsed calls in state 5, and the
						// calling root loop uses 42, so the two methods time on separate indexes.
						self.UserCodePlaceHolder.L0_Func_startNthTimer(new MutableLong(33L)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("PARAMETERS: "), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\t"), new StringBuilder("debug.txt"));
						gr3___Param_g_ID.replace(0, gr3___Param_g_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr3___Param_g_ID.toString()), new StringBuilder("debug.txt"));
						// Leaves the switch so that the create-g3 rule below runs before either
						// loop.
						break;
					}
					
				case -2:					
					return;
					
				case 0: 
					break;
					
				//gr3
				case 1:
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("FOREACH loop  started ..."), new StringBuilder("debug.txt"));
						state = 6;
						continue;
					}
				// Sets node to the first element of g.nodes. With no nodes, control passes through
				// 9 and 2 straight to the edge loop, so the graph still gets its g3 but no nodes
				// and no links.
				case 6:
					{
						if(!node.setFirstFrom(graph1,"nodes")){
							state = 9;
							continue;
						}
					}
				// Entered by fall-through from state 6 or from state 8 for later nodes. The depth
				// rises here and falls in state 8, so an iteration's lines sit one tab deeper than
				// its FOREACH lines.
				case 7:
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("Loop ITERATION started ..."), new StringBuilder("debug.txt"));
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val+1L; {};
						// IDENTstr is rebuilt only by this call, so each change to
						// elemVar___IDENTint_ is followed by it; without it the old indentation
						// would remain.
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tPattern MATCHED. "), new StringBuilder("debug.txt"));
						gr3___g3_ID.replace(0, gr3___g3_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Graph g3="+gr3___g3_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr3___g_ID.replace(0, gr3___g_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr3___g_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr3___Param_s_ID.replace(0, gr3___Param_s_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(node)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Node s="+gr3___Param_s_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						//create obj
						g3n.addObj("graph3::Node");
						{};
						//create link 
						g3n.addLink(g3, "opp_nodes_Graph");
						{};
						//create link 
						node.addLink(g3n, "graph3");
						{};
						//Assignment
						g3n.setStringAttributeValue("text", node.getStringAttributeValue("name"));
						// By this point the iteration has created g3n, linked it to g3, linked
						// node to it through graph3 and copied name into text. The lines from here
						// to state 8 only write the trace.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr3___s_ID.replace(0, gr3___s_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(node)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Node s="+gr3___s_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr3___g_ID2.replace(0, gr3___g_ID2.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr3___g_ID2.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tCREATED: "), new StringBuilder("debug.txt"));
						gr3___g3n_ID.replace(0, gr3___g3n_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3n)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Node g3n="+gr3___g3n_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\t\tASSIGNED: "), new StringBuilder("debug.txt"));
						// Reads text back from g3n, so the trace shows the value actually stored
						// on the new node.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("String text="+g3n.getStringAttributeValue("text")), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr3___g3_ID2.replace(0, gr3___g3_ID2.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Graph g3="+gr3___g3_ID2.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tCREATED: "), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("g3n.opp_nodes_Graph.g3"), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tCREATED: "), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("s.graph3.g3n"), new StringBuilder("debug.txt"));
						state = 8;
						continue;
					}
				case 8: 
					{
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val-1L; {};
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("Loop ITERATION ended."), new StringBuilder("debug.txt"));
						// Returns to state 7 for the next node. The depth counter was already
						// lowered in this state.
						if(node.moveNext()) state = 7;
						else state = 9;
						continue;
					}
				// Common exit of the node loop, reached with no nodes or after the last one; it
				// leads through 2 to the edge loop in state 3.
				case 9:
					{
						state = 2;
						continue;
					}
				case 2:
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("FOREACH loop  ended."), new StringBuilder("debug.txt"));
						state = 3;
						continue;
					}
				//gr4
				case 3:
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("FOREACH loop  started ..."), new StringBuilder("debug.txt"));
						state = 10;
						continue;
					}
				case 10:
					{
						// Sets edge to the first element of g.edges; with no edges control goes to
						// 31, which ends the loop.
						if(!edge.setFirstFrom(graph1,"edges")){
							state = 31;
							continue;
						}
					}
				case 11:
					{
						// An edge matches in this order: a target, its graph3 node, a source, its
						// graph3 node. Any step that runs out of candidates goes to 18 and tries
						// the next edge.
						if(!tn.setFirstFrom(edge,"trg")){
							state = 18;
							continue;
						}
					}
				case 12:
					{
						// State 13 advances tn until a target with a graph3 link is found. The
						// first such target is kept, and the search does not return to later
						// targets if the source steps then fail.
						if(!g3tn.setFirstFrom(tn,"graph3")){
							state = 13;
							continue;
						}
						state = 14;
						continue;
					}
				case 13: 
					{
						if(tn.moveNext()) state = 12;
						else state = 18;
						continue;
					}
				case 14:
					{
						// An edge with no source goes straight to the next edge, with no further
						// targets tried.
						if(!sn.setFirstFrom(edge,"src")){
							state = 18;
							continue;
						}
					}
				case 15:
					{
						// Same scan over sources as state 12 does over targets; state 16 advances
						// sn, and running out of sources moves to the next edge.
						if(!g3sn.setFirstFrom(sn,"graph3")){
							state = 16;
							continue;
						}
						state = 17;
						continue;
					}
				case 16: 
					{
						if(sn.moveNext()) state = 15;
						else state = 18;
						continue;
					}
				case 17:
					{
						// The whole pattern matched for the first such edge; 17 and 19 only route
						// to the shared body.
						state = 19;
						continue;
					}
				case 18: 
					{
						// Next edge for failures in states 11 to 16. It re-enters at 11, not 10,
						// so edge is advanced rather than set back to the first element.
						if(edge.moveNext()) state = 11;
						else state = 31;
						continue;
					}
				case 19:
				// Body for a matched edge, entered from 19 for the first match and from 20 through
				// 30 for later ones. The only model change per edge is one linksTo link from g3sn
				// to g3tn.
				case 20: 
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("Loop ITERATION started ..."), new StringBuilder("debug.txt"));
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val+1L; {};
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tPattern MATCHED. "), new StringBuilder("debug.txt"));
						gr4___g3tn_ID.replace(0, gr4___g3tn_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3tn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Node g3tn="+gr4___g3tn_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr4___g3sn_ID.replace(0, gr4___g3sn_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3sn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Node g3sn="+gr4___g3sn_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr4___Param_sn_ID.replace(0, gr4___Param_sn_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(sn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Node sn="+gr4___Param_sn_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr4___Param_tn_ID.replace(0, gr4___Param_tn_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(tn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Node tn="+gr4___Param_tn_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr4___Param_g_ID.replace(0, gr4___Param_g_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr4___Param_g_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						gr4___Param_e_ID.replace(0, gr4___Param_e_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(edge)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Edge e="+gr4___Param_e_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						//create link
						g3sn.addLink(g3tn, "linksTo");
						// From here to state 21 the lines only trace; they read the same cursors
						// again, which have not moved since the match.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr4___e_ID.replace(0, gr4___e_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(edge)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Edge e="+gr4___e_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr4___g_ID.replace(0, gr4___g_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr4___g_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr4___tn_ID.replace(0, gr4___tn_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(tn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Node tn="+gr4___tn_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr4___sn_ID.replace(0, gr4___sn_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(sn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Node sn="+gr4___sn_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr4___g3sn_ID2.replace(0, gr4___g3sn_ID2.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3sn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Node g3sn="+gr4___g3sn_ID2.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr4___g3tn_ID2.replace(0, gr4___g3tn_ID2.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3tn)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Node g3tn="+gr4___g3tn_ID2.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tCREATED: "), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("g3sn.linksTo.g3tn"), new StringBuilder("debug.txt"));
						state = 21;
						continue;
					}
				case 21: 
					{
						// Closes the iteration and advances edge here. If another edge exists,
						// control falls into 22, where states 22 to 29 repeat the matching of 11
						// to 18 with the same branches but return to the body through 28, 30 and
						// 20.
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val-1L; {};
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("Loop ITERATION ended."), new StringBuilder("debug.txt"));
						if(!edge.moveNext()){
							state = 31;
							continue;
						}
					}
				case 22:
					{
						// Same as state 11 for edges after a match; any failure goes to 29.
						if(!tn.setFirstFrom(edge,"trg")){
							state = 29;
							continue;
						}
					}
				case 23:
					{
						// Same target scan as state 12, with 24 advancing tn and 25 continuing
						// with the source.
						if(!g3tn.setFirstFrom(tn,"graph3")){
							state = 24;
							continue;
						}
						state = 25;
						continue;
					}
				case 24: 
					{
						if(tn.moveNext()) state = 23;
						else state = 29;
						continue;
					}
				case 25:
					{
						// Same as state 14: an edge with no source moves on through 29.
						if(!sn.setFirstFrom(edge,"src")){
							state = 29;
							continue;
						}
					}
				case 26:
					{
						// Same source scan as state 15, with 27 advancing sn and 28 leading back
						// to the body.
						if(!g3sn.setFirstFrom(sn,"graph3")){
							state = 27;
							continue;
						}
						state = 28;
						continue;
					}
				case 27: 
					{
						if(sn.moveNext()) state = 26;
						else state = 29;
						continue;
					}
				case 28:
					{
						state = 30;
						continue;
					}
				case 29: 
					{
						// Same as state 18, but re-enters at 22, so later edges keep using the
						// second copy of the matching states.
						if(edge.moveNext()) state = 22;
						else state = 31;
						continue;
					}
				case 30:
					{
						state = 20;
						continue;
					}	
				// Common exit of the edge loop, reached with no edges or when moveNext finds no
				// further edge.
				case 31:
					{
						state = 4;
						continue;
					}
				case 4:
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("FOREACH loop  ended."), new StringBuilder("debug.txt"));
						state = 5;
						continue;
					}
				case 5:
					{
						// Closes the trace for this call: ends the END statement, stops timer 33,
						// builds "p2_4_2_o_p2_4_2_o executed in " followed by the elapsed text,
						// and returns. This is the normal exit.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("END statement  started ..."), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("END statement  ended."), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_stopNthTimer(new MutableLong(33L)); {};
						timingText.replace(0, timingText.length(), self.UserCodePlaceHolder.L0_Func_elapsedNthTimeString(new MutableLong(33L))); {};
						timingText.replace(0, timingText.length(), timingText.toString() + ""); {};
						timingText.replace(0, timingText.length(), "p2_4_2_o_p2_4_2_o executed in " + timingText.toString()); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(timingText), new StringBuilder("debug.txt"));
						return;
					}
			}
			//RULE: create g3
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
			// Reached after default's break, so g3 is created once per call, before the node loop
			// needs it.
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("RULE  started ..."), new StringBuilder("debug.txt"));
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tPattern MATCHED. "), new StringBuilder("debug.txt"));
			//create object (g3:graph3::Graph)
			g3.addObj("graph3::Graph");
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tCREATED: "), new StringBuilder("debug.txt"));
			gr5___g3_ID.replace(0, gr5___g3_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(g3)); {};
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph3::Graph g3="+gr5___g3_ID.toString()), new StringBuilder("debug.txt"));
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("RULE ended."), new StringBuilder("debug.txt"));
			// On the next pass of the while loop the switch goes to case 1 and starts the node
			// loop.
			state = 1;
		}
	}

	/** For each root graph1::Graph g calls L0_Func_p2_4_2_o_p2_4_2_o. */
	public void L0_Func_p2_4_2_o_m_2_4_2_o() throws L0_Var_2_Exception{

	//LOCAL VARIABLES
		L0_Var_2 graph1 = new L0_Var_2("graph1::Graph", self.repo); //g IN roots
		
		// ID holders for the two trace lines about the current root g; each is overwritten before
		// printing.
		StringBuilder gr1___g_ID = new StringBuilder();
		StringBuilder gr1___g_ID2 = new StringBuilder();
		
		
		// Holds the start message, later replaced by the elapsed-time message in state 2.
		StringBuilder timingText = new StringBuilder();
		
	//STATE
		int state = -1;
		// Same state-machine layout as the rule method: default breaks to the code after the
		// switch, which logs the loop start and sets state 4. Only states 2 and -2 return.
		while(true){	
			switch(state){
				default: 
					{ 
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						timingText.replace(0, timingText.length(), "Starting p2_4_2_o_m_2_4_2_o ... "); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(timingText), new StringBuilder("debug.txt"));
						// Index 42 is used again by the stop and elapsed calls in state 2.
						self.UserCodePlaceHolder.L0_Func_startNthTimer(new MutableLong(42L)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("PARAMETERS: "), new StringBuilder("debug.txt"));
						break;
					}
					
				case -2:					
					return;
					
				case 0:
					break;
					
				// Reached from 7 after the root loop; it logs the loop end and moves to the END
				// statement in 2.
				case 1:
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("FOREACH loop  ended."), new StringBuilder("debug.txt"));
						state = 2;
						continue;
					}	
				case 4:
					{
						// Sets graph1 to the first root of type graph1::Graph. With no such root,
						// control goes through 7 and 1 to 2, so the method only traces and
						// returns, and the rule is never called.
						if(!graph1.setFirstToRoot("graph1::Graph")){
							state = 7;
							continue;
						}
					}
				case 5:
					{
						// Entered by fall-through from 4 or from 6 for each later root; the depth
						// rises here for the iteration and falls in state 6.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("Loop ITERATION started ..."), new StringBuilder("debug.txt"));
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val+1L; {};
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tPattern MATCHED. "), new StringBuilder("debug.txt"));
						gr1___g_ID.replace(0, gr1___g_ID.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr1___g_ID.toString()), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(" "), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("\tnot-changed: "), new StringBuilder("debug.txt"));
						gr1___g_ID2.replace(0, gr1___g_ID2.length(), self.UserCodePlaceHolder.L0_Func_GetInstanceID(graph1)); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("graph1::Graph g="+gr1___g_ID2.toString()), new StringBuilder("debug.txt"));
						state = 3;
						continue;
					}
				case 3: 
					{
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("CALL statement  started ..."), new StringBuilder("debug.txt"));
						// Depth goes up again around the call. Starting from 1, the iteration
						// makes it 2, the call 3, and a loop iteration inside the rule 4, whose
						// prefix is a newline and three tabs.
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val+1L; {};
						self.self.L0_Func__resetIDENT();
						// Passes a new L0_Var_2 built from graph1, not graph1 itself; this loop's
						// own cursor is advanced later by moveNext in state 6. An
						// L0_Var_2_Exception from the rule propagates out before the depth is
						// lowered below.
						self.self.L0_Func_p2_4_2_o_p2_4_2_o(new L0_Var_2(graph1));
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val-1L; {};
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("CALL statement  ended."), new StringBuilder("debug.txt"));
						state = 6;
						continue;
					}
				case 6: 
					{
						// Undoes the increment from state 5, so after the last root the depth is
						// back to its value before the loop.
						self.globalVars.elemVar___IDENTint_.val = self.globalVars.elemVar___IDENTint_.val-1L; {};
						self.self.L0_Func__resetIDENT();
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("Loop ITERATION ended."), new StringBuilder("debug.txt"));
						if(graph1.moveNext()) state = 5;
						else state = 7;
						continue;
					}
				case 7:
					{
						// Common exit of the root loop, from no roots or after the last one.
						state = 1;
						continue;
					}
				case 2:
					{
						// Closes the trace: stops timer 42, writes "p2_4_2_o_m_2_4_2_o executed in
						// " and the elapsed text, and returns.
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("END statement  started ..."), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("END statement  ended."), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_stopNthTimer(new MutableLong(42L)); {};
						timingText.replace(0, timingText.length(), self.UserCodePlaceHolder.L0_Func_elapsedNthTimeString(new MutableLong(42L))); {};
						timingText.replace(0, timingText.length(), timingText.toString() + ""); {};
						timingText.replace(0, timingText.length(), "p2_4_2_o_m_2_4_2_o executed in " + timingText.toString()); {};
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
						self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(timingText), new StringBuilder("debug.txt"));
						return;
					}
			}
			// Reached from default's break; it logs the loop start and enters the root loop at
			// state 4.
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder(self.globalVars.elemVar___IDENTstr_), new StringBuilder("debug.txt"));
			self.UserCodePlaceHolder.L0_Func_appendToFile(new StringBuilder("FOREACH loop  started ..."), new StringBuilder("debug.txt"));
			state = 4;
		}		
	}

	/** Rebuilds the indentation string: a newline followed by (IDENTint - 1) tabs. */
	public void L0_Func__resetIDENT() throws L0_Var_2_Exception {
	//LOCAL VARIABLES
		MutableLong ml = new MutableLong(0L);
		
	//STATE
		int state = -1;
		// Default resets the prefix to a newline and copies the depth into ml, then falls into
		// case 0. Case 0 appends one tab per pass while ml is above 1, and case 1 returns.
		while(true){	
			switch(state){
				default: 
					{ 
						self.globalVars.elemVar___IDENTstr_.replace(0, self.globalVars.elemVar___IDENTstr_.length(), "\n"); {};
						ml.val = self.globalVars.elemVar___IDENTint_.val; {};
					}
				case 0: {}
					// With depth 3: ml 3 adds a tab, ml 2 adds a tab, ml 1 stops, giving a newline
					// and two tabs. A depth of 1, 0 or below gives only the newline.
					if(!(ml.val>1L)){
						state = 1;
						continue;
					}
					// Replaces the whole buffer with its old text plus one tab, and ml counts down
					// so the loop ends.
					self.globalVars.elemVar___IDENTstr_.replace(0, self.globalVars.elemVar___IDENTstr_.length(), self.globalVars.elemVar___IDENTstr_.toString() + "\t"); {};
					ml.val = ml.val-1L; {};
					state = 0;
					continue;
					
				case -2:					
				case 1: 
					{}
					return;
			}
		}
	}

	/** Starts the trace file and resets the indentation. */
	public void L0_Func__initializeMOLAtransformation() throws L0_Var_2_Exception{

	//STATE
		int state = -1;
		while(true){	
			switch(state){
				default: 
					{ 
						// Writes the header through writeToFile; every later trace line goes
						// through appendToFile after it.
						self.UserCodePlaceHolder.L0_Func_writeToFile(new StringBuilder("##################This is MOLA transformation trace file#################################################"), new StringBuilder("debug.txt"));
						// Depth 1 with a bare newline prefix is what L0_Func__resetIDENT would
						// build for depth 1, so the first trace lines carry no tabs.
						self.globalVars.elemVar___IDENTint_.val = 1L; {};
						self.globalVars.elemVar___IDENTstr_.replace(0, self.globalVars.elemVar___IDENTstr_.length(), "\n"); {};
						state = -2;
						continue;
					}
					
				case -2:					
					return;
			}
		}
	}

	/**
	 * Goes from default straight to -2 and returns; it changes no state and writes nothing.
	 */
	public void L0_Func__finalizeMOLAtransformation() throws L0_Var_2_Exception{

	//STATE
		int state = -1;
		while(true){	
			switch(state){
				default: 
					{ 
						state = -2;
						continue;
					}
					
				case -2:					
					return;
			}
		}
	}

	/** Runs initialization, the transformation and finalization. */
	public void L0_Func__mainMOLAfunction() throws L0_Var_2_Exception{

	//STATE
		int state = -1;
		// Cases 0, 1 and 2 have no continue between them, so one pass runs initialize, the root
		// loop and finalize in that order, and the next pass hits -2 and returns. Initialization
		// comes first so that the depth is 1 and the prefix is a newline before any trace line is
		// appended.
		while(true){	
			switch(state){
				default: 
					{ 
						state = 0;
					}
					
				case 0: 
					{
						self.self.L0_Func__initializeMOLAtransformation();
						state = 1;
					}
				case 1: 
					{
						// An L0_Var_2_Exception from the root loop propagates out of this method,
						// and finalization is then skipped.
						self.self.L0_Func_p2_4_2_o_m_2_4_2_o();
						state = 2;
					}
				case 2: 
					{
						self.self.L0_Func__finalizeMOLAtransformation();
						state = -2;
						continue;
					}
				case -2:
					return;
			}
		}
	}	

	public p2_4_2_o(ILxModelRepository _repo){
		repo = _repo;
		// Assigned before HW is constructed, so HW receives this object and not null.
		self = this;
		// Each instance builds its own global variables on the same repository, so the depth and
		// prefix are shared only among this instance's methods.
		globalVars = new L0_GlobalVars(repo);
		StdLib = new StdLib(repo);
		UserCodePlaceHolder = new UserCodePlaceHolder(repo);
		HW = new HW(self);
	}	
}
