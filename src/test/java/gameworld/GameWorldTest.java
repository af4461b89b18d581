/*
 * Drives GameWorld through a mocked ActionResolver. Tests touch world coordinates, advance time in
 * 1/60 s frames, and check the state and score, the static best score and the resolver calls.
 * Assets load once per class on a headless backend, and each test gets a fresh world and a best
 * score of 0.
 */
package gameworld;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import MainGame.ActionResolver;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import helpers.AssetLoader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Plays the game on libGDX's headless backend, touching in world coordinates. */
public class GameWorldTest {
    ActionResolver resolver = mock(ActionResolver.class);
    GameWorld world;

    @BeforeClass
    public static void loadAssets() {
        new HeadlessApplication(new ApplicationAdapter() {});
        // Mockito's GL20 mock answers every GL call with a default value, so AssetLoader.load can
        // run without a GPU.
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        AssetLoader.load();
    }

    @Before
    public void newWorld() {
        // The best score lives in static AssetLoader state that all tests share; resetting it
        // keeps the share text at 0 and makes the new-best check in the match test valid.
        AssetLoader.setHighScore(0);
        world = new GameWorld(resolver);
    }

    void play(float seconds) {
        // Each pass is one 1/60 s frame, so play(3) runs about 180 updates.
        for (float t = 0; t < seconds; t += 1 / 60f) {
            world.update(1 / 60f);
        }
    }

    @Test
    public void menuButtonsCallTheirActions() {
        world.touch(540, 1040);
        verify(resolver).rateGame();
        world.touch(540, 820);
        verify(resolver).shareGame("My best score: 0");
        world.touch(540, 600);
        verify(resolver).kan();
        world.touch(540, 1260);
        verify(resolver).gotoLianXi();
        assertEquals(GameWorld.GameState.PRACTICE, world.state);
        world.touch(100, 90);
        verify(resolver).gotoMenu();
        world.touch(540, 1480);
        verify(resolver).gotoBiSai();
        assertEquals(GameWorld.GameState.MATCH, world.state);
    }

    @Test
    public void throwAtTheHoopScoresAndElsewhereNot() {
        world.touch(540, 1260);
        world.touch(540, 1360);
        world.touch(200, 1000);
        play(3);
        assertEquals(1, world.score);
        world.touch(200, 1000);
        play(3);
        world.touch(900, 1700);
        play(3);
        assertEquals(1, world.score);
    }

    @Test
    public void matchEndsKeepingANewBestThenTouchGoesToMenu() {
        world.touch(540, 1480);
        world.touch(540, 1360);
        play(59);
        assertEquals(GameWorld.GameState.MATCH, world.state);
        // The match is still on at 59 s and over at 60.1 s, so it ends between those two times.
        play(1.1f);
        assertEquals(GameWorld.GameState.MATCH_OVER, world.state);
        assertEquals(1, AssetLoader.getHighScore());
        verify(resolver).toast(anyString());
        verify(resolver).submitScore(1);
        world.touch(0, 0);
        verify(resolver).gotoMenu();
        world.touch(540, 1480);
        play(61);
        assertEquals(1, AssetLoader.getHighScore());
        // verify defaults to times(1), so submitScore ran only once across both matches: the
        // second match, ending below the best, submits nothing.
        verify(resolver).submitScore(anyLong());
    }
}
