// Stand-in for the app's backend server: routes of the friends circle (issue 13).
package standin.server;

final class FriendsRoutes {

    private FriendsRoutes() {
    }

    static void register(StandInServer s) {
    }
}
