// Stand-in for the app's backend server: routes of the Me tab: profile, addresses, bank cards, team, messages and help (issue 4).
package standin.server;

final class MeRoutes {

    private MeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
