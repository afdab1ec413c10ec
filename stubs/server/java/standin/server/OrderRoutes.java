// Stand-in for the app's backend server: routes of shop orders (issue 9).
package standin.server;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
    }
}
