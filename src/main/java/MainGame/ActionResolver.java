package MainGame;

/**
 * What the game asks of the platform that hosts it (Home on Android).
 */
public interface ActionResolver {
    void signIn();

    void signOut();

    void rateGame();

    void gotoMenu();

    void gotoBiSai();

    void gotoLianXi();

    boolean shareGame(String scoreMsg);

    boolean isSignedIn();

    void kan();

    void showScores();

    void submitScore(long highScore);

    void unlockAchievementGPGS(String achievementId);

    void viewAd(boolean viewAd);

    void showOrLoadInterstital();

    void submitGamesPlayed(long gamePlayed);

    void showAchievement();

    void toast(String text);
}
