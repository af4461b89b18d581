/*
 * Runs the game on a fixed 1080 by 1920 field with y up. update advances the shared tweens, the
 * thrown ball and the match clock. touch turns a touch into a menu choice, a throw or a return to
 * the menu, and render draws either the menu or the court. The state field decides which branch
 * touch and render take, and platform effects go through the given ActionResolver.
 */
package gameworld;

import MainGame.ActionResolver;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import gameobjects.GameObject;

import helpers.AssetLoader;
import helpers.FlatColors;

import ui.Banner;
import ui.ScoresUI;
import ui.Text;
import ui.ZhuBaBa;

/**
 * The game on a portrait field: a menu of five buttons, then practice or a 60-second match, in
 * which a touch throws the ball from ZhuBaBa through the touched point and a ball falling through
 * the hoop scores one.
 */
public class GameWorld {
    public enum GameState {
        MENU, PRACTICE, MATCH, MATCH_OVER
    }

    /**
     * Seconds in a match; field units per second squared, negative because y grows up; and the
     * seconds a throw takes to reach the touched point.
     */
    private static final float MATCH_TIME = 60, GRAVITY = -2400, FLIGHT_TIME = 1.2f;
    /**
     * Resting lower-left corner and side of the ball; its centre starts at (540, 450), the middle
     * of the field in x.
     */
    private static final float BALL_X = 490, BALL_Y = 400, BALL_SIZE = 100;
    public final float gameWidth = 1080, gameHeight = 1920;
    public final TweenManager manager = new TweenManager();
    public GameState state = GameState.MENU;
    public int score;
    private final ActionResolver actionResolver;
    private final ZhuBaBa zhuBaBa;
    private final GameObject hoop, ball;
    private final ScoresUI scoresUI;
    private final Banner banner;
    private final Text match, practice, rate, share, watch, menu;
    private final Text[] menuButtons;
    /**
     * Launch velocity of the current throw; the position is computed from it and flown rather than
     * added up frame by frame.
     */
    private final Vector2 velocity = new Vector2();
    private boolean flying;
    private float flown, timeLeft;

    public GameWorld(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
        zhuBaBa = new ZhuBaBa(this, 440, 100, 200, 300, AssetLoader.square, FlatColors.PINK, GameObject.Shape.rectangle);
        hoop = new GameObject(this, 440, 1350, 200, 20, AssetLoader.square, FlatColors.RED, GameObject.Shape.rectangle);
        ball = new GameObject(this, BALL_X, BALL_Y, BALL_SIZE, BALL_SIZE, AssetLoader.ball, FlatColors.WHITE, GameObject.Shape.circle);
        scoresUI = new ScoresUI(this, 30, 1750, 140, 140, AssetLoader.ball, FlatColors.WHITE, GameObject.Shape.rectangle);
        banner = new Banner(this, 0, 860, gameWidth, 300, AssetLoader.square, FlatColors.DARK, GameObject.Shape.rectangle);
        match = button("MATCH", 1400, FlatColors.GREEN);
        practice = button("PRACTICE", 1180, FlatColors.BLUE);
        rate = button("RATE", 960, FlatColors.ORANGE);
        share = button("SHARE", 740, FlatColors.PURPLE);
        watch = button("WATCH", 520, FlatColors.DARK);
        menu = new Text(this, 30, 30, 300, 130, AssetLoader.square, FlatColors.GREY, "MENU",
                AssetLoader.font08, FlatColors.WHITE, 10, 1);
        menuButtons = new Text[] {match, practice, rate, share, watch};
    }

    /**
     * Buttons are 600 wide at x 240, centred on the field. Their y values differ by 220 and they
     * are 160 high, so 60-unit gaps keep a touch on at most one.
     */
    private Text button(String word, float y, Color color) {
        return new Text(this, 240, y, 600, 160, AssetLoader.square, color, word, AssetLoader.font, FlatColors.WHITE, 10, 1);
    }

    public void update(float delta) {
        manager.update(delta);
        if (flying) {
            flown += delta;
            float lastY = ball.sprite.getY();
            // Closed form BALL + v*t + GRAVITY*t²/2, so the length of a frame cannot bend the
            // path.
            ball.setPosition(BALL_X + velocity.x * flown, BALL_Y + velocity.y * flown + GRAVITY * flown * flown / 2);
            float x = ball.sprite.getX() + BALL_SIZE / 2;
            // The ball's centre passes the top of the rim going down, between its ends.
            float rimTop = hoop.rectangle.y + hoop.rectangle.height - BALL_SIZE / 2;
            // Example: a touch at (540, 1360) gives vx 0 and vy about 2198. The sprite bottom
            // drops past rimTop 1320 just before t = 1.2, with centre x 540 inside 440..640, so
            // one point is scored. After the apex y only falls, so each throw scores at most once.
            if (lastY >= rimTop && ball.sprite.getY() < rimTop
                    && x >= hoop.rectangle.x && x <= hoop.rectangle.x + hoop.rectangle.width) {
                score++;
                scoresUI.setScoreText("" + score);
            }
            // Scoring does not end a throw; it ends once the ball has fully left the bottom or a
            // side.
            if (ball.sprite.getY() < -BALL_SIZE || ball.sprite.getX() < -BALL_SIZE || ball.sprite.getX() > gameWidth) {
                resetBall();
            }
        }
        // The decrement sits behind the state test, so the clock runs only in a match; endMatch
        // leaves MATCH, so it fires once.
        if (state == GameState.MATCH && (timeLeft -= delta) <= 0) {
            endMatch();
        }
        banner.update(delta);
        scoresUI.update(delta);
    }

    public void touch(float x, float y) {
        switch (state) {
            // Buttons are tried top to bottom; a touch between them does nothing.
            case MENU:
                if (match.isTouched(x, y)) {
                    start(GameState.MATCH);
                    banner.setText("GO!");
                    banner.startAndFinish();
                    actionResolver.gotoBiSai();
                } else if (practice.isTouched(x, y)) {
                    start(GameState.PRACTICE);
                    actionResolver.gotoLianXi();
                } else if (rate.isTouched(x, y)) {
                    actionResolver.rateGame();
                } else if (share.isTouched(x, y)) {
                    actionResolver.shareGame("My best score: " + AssetLoader.getHighScore());
                } else if (watch.isTouched(x, y)) {
                    actionResolver.kan();
                }
                break;
            case MATCH_OVER:
                goToMenu();
                break;
            default:
                // This is tested before a throw, so touching MENU never throws; leaving a match
                // this way skips endMatch and its best-score check.
                if (menu.isTouched(x, y)) {
                    goToMenu();
                } else if (!flying) {
                    throwBall(x, y);
                }
        }
    }

    /**
     * Serves both modes. timeLeft is set in practice too but counts down only in MATCH, and
     * resetBall stops a throw left in flight.
     */
    private void start(GameState state) {
        this.state = state;
        score = 0;
        timeLeft = MATCH_TIME;
        scoresUI.setScoreText("0");
        resetBall();
    }

    private void goToMenu() {
        state = GameState.MENU;
        resetBall();
        actionResolver.gotoMenu();
    }

    private void throwBall(float x, float y) {
        flying = true;
        flown = 0;
        // The ball's centre reaches (x, y) after FLIGHT_TIME; GRAVITY is strong enough that it is
        // falling there anywhere on the field.
        velocity.set((x - BALL_SIZE / 2 - BALL_X) / FLIGHT_TIME,
                (y - BALL_SIZE / 2 - BALL_Y) / FLIGHT_TIME - GRAVITY * FLIGHT_TIME / 2);
    }

    private void resetBall() {
        flying = false;
        ball.setPosition(BALL_X, BALL_Y);
    }

    private void endMatch() {
        state = GameState.MATCH_OVER;
        resetBall();
        banner.setText("SCORE " + score);
        banner.start();
        // Only a score strictly above the stored best is saved, shown, toasted and submitted; a
        // tie changes nothing.
        if (score > AssetLoader.getHighScore()) {
            AssetLoader.setHighScore(score);
            scoresUI.setBestText("" + score);
            actionResolver.toast("新纪录：" + score);
            actionResolver.submitScore(score);
        }
    }

    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        // The menu shows only the score panel and the buttons, not the court.
        if (state == GameState.MENU) {
            scoresUI.renderMenu(batch, shapeRenderer);
            for (Text button : menuButtons) {
                renderButton(button, batch, shapeRenderer);
            }
            return;
        }
        // Later draws cover earlier ones, so the ball passes over the hoop and ZhuBaBa.
        hoop.render(batch, shapeRenderer);
        zhuBaBa.render(batch, shapeRenderer);
        ball.render(batch, shapeRenderer);
        scoresUI.render(batch, shapeRenderer);
        renderButton(menu, batch, shapeRenderer);
        if (state != GameState.PRACTICE) {
            banner.render(batch, shapeRenderer);
        }
    }

    private void renderButton(Text button, SpriteBatch batch, ShapeRenderer shapeRenderer) {
        button.render(batch, shapeRenderer);
        // The string goes over its box using GameRenderer's shader, which is set once a
        // GameRenderer has been built.
        button.render(batch, shapeRenderer, GameRenderer.fontShader);
    }
}
