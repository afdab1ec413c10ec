// Stand-in for the app's backend server: routes of checkout and shop payments (issue 6).
package standin.server;

final class CheckoutRoutes {

    private CheckoutRoutes() {
    }

    static void register(StandInServer s) {
    }
}
