// Stand-in for the app's backend server: routes of the agent centre (issue 11).
package standin.server;

final class AgentRoutes {

    private AgentRoutes() {
    }

    static void register(StandInServer s) {
    }
}
