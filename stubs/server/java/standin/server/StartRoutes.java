// Stand-in for the app's backend server: routes of the start: main tabs, store home, log in, the Me tab (issue 14).
package standin.server;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StandInServer s) {
    }
}
