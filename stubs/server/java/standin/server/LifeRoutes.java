// Stand-in for the app's backend server: routes of life services: fuel card, top-up, tickets, violations, lucky draw, codes (issue 12).
package standin.server;

final class LifeRoutes {

    private LifeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
