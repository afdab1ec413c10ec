// Stand-in for the app's backend server: routes of the wallet: balances, ledgers, withdrawals, transfers, shell-chain coins, VIP (issue 8).
package standin.server;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(StandInServer s) {
    }
}
