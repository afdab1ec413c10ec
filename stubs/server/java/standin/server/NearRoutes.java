// Stand-in for the app's backend server: routes of nearby shops, scan to pay, the collect-money QR (issue 7).
package standin.server;

final class NearRoutes {

    private NearRoutes() {
    }

    static void register(StandInServer s) {
    }
}
