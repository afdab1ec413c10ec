// Stand-in for the app's backend server: routes of the store: goods, categories, merchant pages, reviews and the cart (issue 5).
package standin.server;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(StandInServer s) {
    }
}
