// Stand-in for the app's backend server: routes of the merchant centre (issue 10).
package standin.server;

final class MerchantRoutes {

    private MerchantRoutes() {
    }

    static void register(StandInServer s) {
    }
}
