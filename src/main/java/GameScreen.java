/*
 * Runs the game's page state machine: update() reads GameCanvas key and pointer state for the
 * current page and switches pages through setPage, and render(g) draws that page. Loading is
 * spread across many updates: the LOADING_PAGE case loads one group of images at set values of
 * g_iLoaded, and render picks a progress image from the same counter. Under GAMEPLAY_PAGE, render
 * calls drawGameplay, which both draws and advances the world: scrolling layers, the flying
 * laddoo, the enemy, banana rows, jumps, bonus mode and the hit that leads to GAME_OVER_PAGE.
 * initGameplay needs the sky, road, wall and banana images loaded first, because it reads their
 * widths. Fields such as isJump, bonus, destY and firstRun are static, so they outlive any one
 * GameScreen instance.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Page state machine for the game: update() handles input for the current page and render() draws
 * it. Gameplay itself runs under GAMEPLAY_PAGE.
 */
final class GameScreen {

    /* Game Pages */
    protected static final int
            LOADING_PAGE = 0,
            SELECT_LEVEL_PAGE = 1,
            TESTING_PAGE = 2,
            GAMEPLAY_PAGE = 3,
            PAUSE_PAGE = 4,
            LEVEL_COMPLETE_PAGE = 5,
            GAME_OVER_PAGE = 6,
            boy_PAGE = 7,
            YOUWIN_PAGE = 8,
            SCOREBOARD_PAGE = 9,
            BACK_TO_MENU_PAGE = 10,
            NEW_GAME_PAGE = 15;

    // current level the player is loading, accessed by other classes
    protected int g_iLevel;
    /**
     * Id of the current page.
     */
    protected int page;
    /**
     * Loading step counter, see the LOADING_PAGE case in update().
     */
    private int g_iLoaded;
    /*
     * Counter for current active entry
     */
    private int iOptionsCounter;
    private int g_iFrameCounter;
    private int g_iOpt;
    /**
     * Counts gameplay frames since the player was hit; initGameplay sets it to 0, and once it
     * reaches 9 drawGameplay switches to GAME_OVER_PAGE.
     */
    private int fallHit;
    /**
     * True when the next finished load should run initGameplay. The constructor and every exit
     * from a finished game set it; the first-run branch of LOADING_PAGE clears it, so later loads
     * resume play instead of restarting.
     */
    protected static boolean firstRun;
    /**
     * Source for random(min, max), which sets spawn delays, spawn positions, cloud frames and
     * enemy frames.
     */
    private Random g_random = new Random();

    private GameCanvas canvas;

    /**
     * Plain pause-menu labels. menuStringslight holds highlighted versions drawn over them;
     * render's PAUSE_PAGE case loads both sets the first time it is needed.
     */
    private Image menuStrings[] = new Image[3];
    private Image menuStringslight[] = new Image[3];

    /* score and banana effect images */
    private Image scoreeffect1, scoreeffect2, bananaEffect;
    /**
     * showeffect starts the laddoo catch animation timed by effectCounter. isFalling is true
     * during the falling half of a jump, and while it is true the enemy hit test is skipped.
     */
    private static boolean showeffect = false, isFalling = false;

    /**
     * Works together with bx and by: a true entry means a collected-banana effect is rising from
     * (bx[i], by[i]). Rows hold random(1, 5) bananas, so 1 to 4, and the index j stays within
     * these four slots.
     */
    private boolean collected[] = new boolean[4];
    /**
     * Only index 0 is loaded, on the first enemy hit, and only index 0 is drawn; the game-over
     * page clears all four.
     */
    private Image collision[] = new Image[4];
    private Image loadingbg;
    private Image gameover;
    /**
     * Laddoo catches shown on the HUD next to countimg; initGameplay resets it to 0.
     */
    private int catchCount;
    /**
     * isJump is set by the jump key and cleared on landing, in bonus mode and on a hit. bonus is
     * set in drawGameplay when bonusCatches reaches a multiple of 3, and it blocks starting a
     * jump.
     */
    static boolean isJump, bonus = false;
    /**
     * Counts updates while the 0x400 bit of keyState stays set; every 10th count during a jump
     * sets a new destY. It is cleared on landing.
     */
    private int g_iLongJump;
    /**
     * Each flag marks whether that object is on screen and moving left. While a flag is false,
     * drawGameplay runs that object's spawn countdown (laddoo, bananas) or places it again at once
     * (enemy).
     */
    private boolean isFlying = false, enemy_visible = false, isBananaRow = false;
    /**
     * Frame counter for the catch effect. It passes through stages bounded at 5, 10 and 20 and
     * returns to 0 when the effect ends or the laddoo is missed.
     */
    private int effectCounter;
    /**
     * Counts bonus steps, which run on even frames only; bonus ends when it reaches a multiple of
     * 100.
     */
    private int bonuscounter = 0;
    private int initCount;
    /**
     * Starts at 1 and rises once per drawGameplay call. Even values gate the player animation and
     * bonus steps, multiples of 5 swap the bonus frame, and multiples of 20 let cloud 2 respawn.
     */
    private int frameCount = 1;
    /**
     * Bananas in the current row: initGameplay sets 1, and each later row gets random(1, 5), so 1
     * to 4.
     */
    private int bananaCount = 0;
    /**
     * Catches counted toward bonus mode; it is zeroed when bonus ends or a run starts.
     */
    private int bonusCatches = 0;
    /**
     * Frames waited without a laddoo; a laddoo spawns when this equals laddooDelay exactly.
     */
    private int ladCounter = 0;
    private int laddooDelay = 0;
    private int collisionCount = 0;
    /**
     * Frames to wait between banana rows, compared with bananaCounter in the same way as
     * laddooDelay.
     */
    private int bananaDelay = 0;
    private int bananasCollected;
    /**
     * Index into enemy, chosen with random(0, 3), so 0 to 2; frame 0 is drawn 11 px lower than the
     * others.
     */
    private int enemyFrame;
    /**
     * Cloud image index, chosen with random(0, 2), so 0 or 1, which matches the two cloud images
     * that are loaded.
     */
    private int firstCloudFrame = 0;
    /**
     * Laddoos caught in a row. It picks the score rule and the digit image of the catch effect,
     * and returns to 0 on a miss or after the effect for a third catch.
     */
    private int chainCount = 0;
    /**
     * Enemy difficulty step from 1 to 3; a higher step places new enemies closer to the right
     * edge. It rises only when a catch leaves the score on a multiple of 1500.
     */
    private int g_iEnemyStep = 1;
    /**
     * Run score. Laddoo and banana pickups add 20 and chained catches multiply it; it is passed to
     * checkHighScore on game over.
     */
    private int score = 0;
    private int cloudFrame2 = 0;
    /**
     * Cloud positions; the clouds drift left at half of s_speed and are placed again by
     * spawnCloud.
     */
    private int cloud2_x = 0;
    private int cloud1_x = 0;
    private int cloud1_y = 0;
    private int scrollX = 0;
    /**
     * Each scrolling layer is drawn twice, at x and at x2, one image width apart, so the second
     * copy fills the gap while the first slides off the left edge.
     */
    private int sky_x = 0;
    private int road_x = 0;
    private int wall_x = 0;
    private int scrollX2 = 0;
    private int sky_x2 = 0;
    private int road_x2 = 0;
    private int wall_x2 = 0;
    private int player_y; // player y position
    private int player_x = 45; // player x position
    /**
     * The three speeds are set to 6, 10 and 14 by initGameplay, raised to 30 during bonus mode and
     * set to 0 after a hit, which freezes all movement.
     */
    private int s_speed = 2; // cloud and distance scroll speed
    private int bg_speed = 6; // sky background scroll speed
    private int p_speed = 10; // road, wall, enemy and pickup speed
    /**
     * Index into Player_Bhim. Running cycles 0 to 7, a jump shows 3, a hit shows 0, and bonus mode
     * shows 8 or 9.
     */
    private int g_frame = 1; // Player_Bhim frame
    /**
     * laddoX/laddoY place the flying laddoo, bX/bY the first banana of the current row, and
     * enemX/enemY the enemy. enemY is moved to the ground line by initGameplay.
     */
    private int laddoX = 0, laddoY = 0, bX, bY, enemX = 0, enemY = 20, cloud2_y, bananaCounter;
    /**
     * Set when the enemy hits the player. It blocks pausing and jumping and freezes scrolling, and
     * only initGameplay clears it.
     */
    private boolean player_collide;
    /**
     * Lets each enemy pass cause at most one hit; it is cleared on a hit and set again when a new
     * enemy is placed.
     */
    private boolean canBeHit = true;
    /**
     * Marks bananas of the current row already collected. It is replaced by a new array of length
     * bananaCount when a row leaves the screen, and initGameplay replaces the initial length 10.
     */
    private boolean bBanana[] = new boolean[10];
    /**
     * Start positions of the rising banana effects, indexed like collected; by[i] drops by 5 each
     * frame while the effect shows.
     */
    private int by[] = new int[4];
    private int bx[] = new int[4];
    /**
     * Ten player frames loaded from /intro/bhim/1.png to 10.png at loading step 50.
     */
    private Image Player_Bhim[] = new Image[10];
    /**
     * Five slots, of which the loading steps fill Clouds[0] and Clouds[1].
     */
    private Image Clouds[] = new Image[5];
    private Image enemy[] = new Image[3];
    private Image imgSky, imgRoad, imgWall, imgLaddoo, imgbanana;
    private Image hud, paused_butt, countimg, countOne, countTwo, countThree;
    /* target y position of a jump */
    static int destY;
    /**
     * Pause-menu row pressed by the pointer, 1 to 3, drawn highlighted by render. Key navigation
     * uses iOptionsCounter instead and does not change this value.
     */
    private int highlightedItem;

    /* loading bar */
    private Image[] loading = new Image[10];

    /**
     * Jump phase: false while rising toward destY, true while falling back to the ground line.
     */
    private boolean movedown = false;

    static {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        String[] m_strMenuItems = {"RESUME", "NEW GAME", "MAIN MENU"};
        char NUMBERS[] = {'0'};
        /* keypad letters for each number key */
        char KEYPAD_ONE_STATES[] = {'1', '.', '-'},
                KEYPAD_TWO_STATES[] = {'a', 'b', 'c', '2'},
                KEYPAD_THREE_STATES[] = {'d', 'e', 'f', '3'},
                KEYPAD_FOUR_STATES[] = {'g', 'h', 'i', '4'},
                KEYPAD_FIVE_STATES[] = {'j', 'k', 'l', '5'},
                KEYPAD_SIX_STATES[] = {'m', 'n', 'o', '6'},
                KEYPAD_SEVEN_STATES[] = {'p', 'q', 'r', 's', '7'},
                KEYPAD_EIGHT_STATES[] = {'t', 'u', 'v', '8'},
                KEYPAD_NINE_STATES[] = {'w', 'x', 'y', 'z', '9'};
        // bonus is static, so this clears it once when the class loads; LOADING_PAGE and
        // initGameplay clear it again for each run.
        bonus = false;
    }

    // constructor
    public GameScreen(GameCanvas mainCanvas) {
        canvas = mainCanvas;
        g_iLevel = 1;
        // firstRun makes the first completed load call initGameplay.
        GameScreen.firstRun = true;

        System.out.println("inside constructor  " + MainMenuScreen.hasSavedGame);
        // With no saved game the screen starts on LOADING_PAGE so the steps there load images;
        // otherwise it goes straight to GAMEPLAY_PAGE and skips those steps.
        if (MainMenuScreen.hasSavedGame == false) {
            setPage(LOADING_PAGE);

        } else {
            setPage(GAMEPLAY_PAGE);
        }

    }

    /* checkRetryInput()
     * Restarts gameplay for the given level on the first run
     */
    private void checkRetryInput(int retry) {

        // Levels 1 to 4 all behave alike: when firstRun is true they call reset(), which stops
        // sound and sets GAMEPLAY_PAGE. With firstRun false or any other level value nothing
        // changes.
        switch (retry) {

            case 1:
                if (GameScreen.firstRun) {
                    this.reset();
                }
                break;

            case 2:
                if (GameScreen.firstRun) {
                    this.reset();
                }
                break;

            case 3:
                if (GameScreen.firstRun) {
                    this.reset();
                }
                break;
            case 4:
                if (GameScreen.firstRun) {
                    this.reset();
                }
                break;
        }
    }

    /* update()
     * Handles user input, key presses
     * Updates current game etc
     */
    public final void update() {
        // Only the case for the current page runs on each call, so a setPage inside a case takes
        // effect from the next update.
        switch (page) {

            case LOADING_PAGE:
                // Clears jump and bonus state on every update while loading, so neither carries
                // into the next run of gameplay.
                isJump = false;
                bonus = false;
                // g_iLoaded rises by one on every update in this page. While gameActive is false,
                // image groups load only at the exact counts 0, 10, 30, 40, 50, 60 and 70; step 70
                // sets gameActive, and from then the else branch waits until the count passes 100.
                // Starting from 0 the page lasts 102 updates. Each image is loaded only when its
                // field is null, so a repeat pass reloads only what was released.
                if (!GameCanvas.gameActive) {
                    // load the gameplay images step by step
                    try {
                        switch (g_iLoaded) {

                            case 0:
                                isJump = false;
                                // Step 0 drops the menu images before the gameplay images are
                                // loaded.
                                MainMenuScreen.menuBackground = null;
                                MainMenuScreen.titleBackground = null;
                                MainMenuScreen.bheemImage = null;
                                break;
                            case 10:
                                if (hud == null) {
                                    hud = Image.createImage("/intro/HUD_Laddo.png");
                                }
                                System.out.println("44444");
                                if (countimg == null) {
                                    countimg = Image.createImage("/intro/x_HUD.png");
                                }
                                if (imgSky == null) {
                                    imgSky = Image.createImage("/intro/background/Seamless_background_V2.png");
                                }
                                System.out.println("11111");
                                if (imgRoad == null) {
                                    imgRoad = Image.createImage("/intro/background/Seamless_Road.png");
                                }
                                System.out.println("22222");
                                if (imgWall == null) {
                                    imgWall = Image.createImage("/intro/background/Seamless_Wall.png");
                                }
                                break;
                            case 30:
                                if (paused_butt == null) {

                                    paused_butt = Image.createImage("/intro/Pause_button.png");
                                }
                                if (scoreeffect1 == null) {
                                    scoreeffect1 = Image.createImage("/intro/score_effect1.png");
                                }
                                if (scoreeffect2 == null) {
                                    scoreeffect2 = Image.createImage("/intro/score_effect2.png");
                                }
                                if (countOne == null) {
                                    countOne = Image.createImage("/intro/1.png");
                                }
                                if (countTwo == null) {
                                    countTwo = Image.createImage("/intro/2.png");
                                }
                                if (countThree == null) {
                                    countThree = Image.createImage("/intro/3.png");
                                }
                                break;

                            case 40:
                                if (Clouds[0] == null) {
                                    Clouds[0] = Image.createImage("/intro/Clouds/Cloud1.png");
                                }
                                if (Clouds[1] == null) {
                                    Clouds[1] = Image.createImage("/intro/Clouds/Cloud2.png");
                                }
                                break;
                            case 50:
                                for (int i = 0; i < Player_Bhim.length; i++) {
                                    if (Player_Bhim[i] == null) {
                                        Player_Bhim[i] = Image.createImage("/intro/bhim/" + (i + 1) + ".png");
                                    }
                                }
                                if (imgLaddoo == null) {
                                    imgLaddoo = Image.createImage("/intro/LADDU.png");
                                }
                                if (imgbanana == null) {
                                    imgbanana = Image.createImage("/intro/BANANA.png");
                                }
                                for (int i = 0; i < enemy.length; i++) {
                                    if (enemy[i] == null) {
                                        enemy[i] = Image.createImage("/intro/enemy/enemy" + (i + 1) + ".png");
                                    }
                                }
                                break;
                            case 60:
                                if (bananaEffect == null) {
                                    bananaEffect = Image.createImage("/intro/banana_effect.png");
                                }
                                break;

                            case 70:
                                GameCanvas.gameActive = true;
                                break;
                        }

                    } catch (Exception err) {
                        // A failed step is printed and the counter still advances, so the later
                        // steps still run and the image that failed stays null.
                        System.out.println("exception in  g_iloadingCounter " + g_iLoaded + " error is " + err);
                    }

                } else {
                    // Finished loading all images, start the gameplay
                    if (g_iLoaded > 100) {
                        // After the wait, the first run initialises all gameplay state. A later
                        // pass, such as resume from the pause menu, keeps the current positions
                        // and score and only returns to GAMEPLAY_PAGE.
                        g_iLoaded = 0;
                        if (GameScreen.firstRun) {
                            //initialize all variables for Gameplay
                            try {

                                // initGameplay reads image widths, so it works only once the steps
                                // above have loaded those images. Any exception it throws is
                                // dropped and the page still changes.
                                initGameplay();
                            } catch (Exception r) {
                            }
                            System.out.println(" initialize all variables");
                            g_iLoaded = 0;
                            iOptionsCounter = 0;
                            g_iFrameCounter = 0;
                            setPage(GAMEPLAY_PAGE);
                            GameScreen.firstRun = false;

                        } else {
                            setPage(GAMEPLAY_PAGE);
                            // firstRun is false in this branch, so checkRetryInput skips reset and
                            // changes nothing.
                            this.checkRetryInput(g_iLevel);
                        }
                        System.out.println("  don't Load all images " + GameScreen.firstRun);
                    }
                }
                // Runs even on the update that reset the counter to 0, so a finished load leaves
                // g_iLoaded at 1.
                g_iLoaded++;

                break;
            case SELECT_LEVEL_PAGE:
                // Keys are tested as bit masks on GameCanvas.keysDown. Each matched branch ends
                // with break, so at most one action runs per update.
                if (((GameCanvas.keysDown & 0x4020) != 0) | ((GameCanvas.keysDown & 0x20) != 0)) {
                    setPage(TESTING_PAGE);
                    this.checkRetryInput(g_iLevel);
                    break;
                }

                if (((GameCanvas.keysDown & 0x400) != 0) | ((GameCanvas.keysDown & 4) != 0)) {
                    if (g_iLevel > 1) {
                        g_iLevel--;
                    }
                    break;
                }
                if (((GameCanvas.keysDown & 0x800) != 0) | ((GameCanvas.keysDown & 0x100) != 0)) {
                    if (g_iLevel < MainMenuScreen.highScores.level) {
                        // g_iLevel % 4 + 1 gives the next level and would wrap 4 to 1, but the
                        // guard allows it only while g_iLevel is below highScores.level; for
                        // example level 2 with highScores.level 3 becomes 3, and level 3 stays 3.
                        g_iLevel = g_iLevel % 4 + 1;
                    }
                    break;
                }

                if ((GameCanvas.keysDown & 0x10000) != 0) {
                    iOptionsCounter = 0;
                    setPage(BACK_TO_MENU_PAGE);
                }
                break;

            case TESTING_PAGE:
                // Either confirm mask starts gameplay without calling initGameplay; render draws
                // nothing for this page.
                if (((GameCanvas.keysDown & 0x4020) != 0) | ((GameCanvas.keysDown & 0x20) != 0)) {
                    setPage(GAMEPLAY_PAGE);

                    MainMenuScreen.soundManager.stop();
                }
                if ((GameCanvas.keysDown & 0x10000) != 0) {
                    iOptionsCounter = 0;
                    setPage(BACK_TO_MENU_PAGE);

                }

                break;
            case GAMEPLAY_PAGE:
                // Pausing is refused while the player is hit, but the sound stops either way.
                if ((GameCanvas.keysDown & 0x10000) != 0) {
                    if (!player_collide) {
                        setPage(PAUSE_PAGE);
                    }
                    MainMenuScreen.soundManager.stop();
                }
                // pause button in the bottom right corner
                if (GameCanvas.pointerDown && GameCanvas.pointerX > GameCanvas.screenWidth - 60
                        && GameCanvas.pointerX < GameCanvas.screenWidth
                        && GameCanvas.pointerY > GameCanvas.screenHeight - 50) {
                    if (!player_collide) {
                        setPage(PAUSE_PAGE);
                    }

                    MainMenuScreen.soundManager.stop();
                }
                if (((GameCanvas.keysDown & 0x400) != 0) | ((GameCanvas.keysDown & 4) != 0)) {
                    // A first press starts a jump unless the player is already jumping, in bonus
                    // mode or hit; destY is the top of the jump in pixels, 102 on a 320 px tall
                    // screen. A second press while destY still holds that value raises the target
                    // to 9% of the height (28 on 320 px). The raise can happen once per jump,
                    // because afterwards destY no longer matches.
                    if (!isJump && !bonus && !player_collide) {
                        isJump = true;
                        destY = (int) (GameCanvas.screenHeight * 0.320625);
                    } else if (isJump && destY == (int) (GameCanvas.screenHeight * 0.320625)) {
                        // second press during a jump raises the jump height
                        destY = (int) (GameCanvas.screenHeight * 0.09);
                    }
                    System.out.println("jump");
                }

                /*--------------------
                 * Long Jump
                 *-------------------- */
                if ((GameCanvas.keyState & 0x400) != 0) {
                    // Reads keyState, not keysDown, so the count rises on every update the key is
                    // held, jumping or not. During a jump every 10th count sets destY to 15% of
                    // the height (48 on 320 px), between the two press targets. A new destY has no
                    // effect once the player is already falling.
                    g_iLongJump++;
                    if (isJump && (g_iLongJump % 10 == 0)) {
                        g_iLongJump = 0;

                        destY = (int) (GameCanvas.screenHeight * 0.15);

                        System.out.println("longjump");
                    }
                }

                if (((GameCanvas.keysDown & 0x800) != 0)) {
                    break;
                }
                break;

            case PAUSE_PAGE:
                // isJump is cleared on every update while paused.
                isJump = false;
                // Pointer input takes two steps: a press only sets highlightedItem for the row
                // under it (x 230 to 300; y 80 to 100, 115 to 145 or 150 to 180), and the release
                // in the same rows performs the action. Each flag is cleared after handling, so
                // one touch acts once.
                if (GameCanvas.pointerDown) {

                    if ((GameCanvas.pointerX > 230) && (GameCanvas.pointerX < 300)) {

                        if (GameCanvas.pointerY > 80 && GameCanvas.pointerY < 100) {
                            highlightedItem = 1;
                        }
                    }
                    if ((GameCanvas.pointerX > 230) && (GameCanvas.pointerX < 300)) {

                        if (GameCanvas.pointerY > 115 && GameCanvas.pointerY < 145) {
                            highlightedItem = 2;
                        }
                    }
                    if ((GameCanvas.pointerX > 230) && (GameCanvas.pointerX < 300)) {

                        if (GameCanvas.pointerY > 150 && GameCanvas.pointerY < 180) {
                            highlightedItem = 3;
                        }
                    }
                    GameCanvas.pointerDown = false;
                } else if (GameCanvas.pointerUp) {

                    if ((GameCanvas.releaseX > 230) && (GameCanvas.releaseX < 300)) {

                        if (GameCanvas.releaseY > 80 && GameCanvas.releaseY < 100) {
                            // Resume: clears gameActive and goes to LOADING_PAGE. Because firstRun
                            // is false by then, the load ends in GAMEPLAY_PAGE without
                            // initGameplay, so play continues from the paused state.
                            MainMenuScreen.menuBackground = null;
                            MainMenuScreen.titleBackground = null;
                            MainMenuScreen.bheemImage = null;
                            GameCanvas.gameActive = false;
                            setPage(LOADING_PAGE);
                            MainMenuScreen.soundManager.stop();
                        }
                    }
                    if ((GameCanvas.releaseX > 230) && (GameCanvas.releaseX < 300)) {

                        if (GameCanvas.releaseY > 115 && GameCanvas.releaseY < 145) {
                            // New game asks for confirmation on NEW_GAME_PAGE. The sky, road and
                            // wall images are released here, and loading step 10 loads any of them
                            // that are null.
                            imgSky = null;
                            imgRoad = null;
                            imgWall = null;
                            setPage(NEW_GAME_PAGE);
                        }
                    }
                    if ((GameCanvas.releaseX > 230) && (GameCanvas.releaseX < 300)) {

                        if (GameCanvas.releaseY > 150 && GameCanvas.releaseY < 180) {
                            imgSky = null;
                            imgRoad = null;
                            imgWall = null;
                            iOptionsCounter = 0;
                            // hasSavedGame makes BACK_TO_MENU_PAGE and the constructor go to
                            // GAMEPLAY_PAGE instead of the loading page.
                            MainMenuScreen.hasSavedGame = true;
                            MainMenuScreen.menuBackground = null;
                            try {
                                MainMenuScreen.menuBackground = Image.createImage("/intro/Menu/pause_menu-bg1.png");

                            } catch (Exception ex) {
                            }
                            setPage(BACK_TO_MENU_PAGE);
                        }
                    }

                    GameCanvas.pointerUp = false;
                }

                // Key navigation moves iOptionsCounter over 0 to 2 with wraparound: the first mask
                // group goes down (0 becomes 2), the second goes up (2 becomes 0).
                if ((GameCanvas.keysDown & 0x404) != 0) {
                    iOptionsCounter--;
                    if (iOptionsCounter < 0) {
                        iOptionsCounter = 2;
                    }

                } else if ((GameCanvas.keysDown & 0x900) != 0) {
                    iOptionsCounter++;
                    if (iOptionsCounter > 2) {
                        iOptionsCounter = 0;
                    }

                }

                // A confirm mask or the 0x10000 bit runs the option at iOptionsCounter; the three
                // cases repeat the pointer actions for rows 1 to 3.
                if ((((GameCanvas.keysDown & 0x4020)) != 0)
                        | (((GameCanvas.keysDown & 0x20)) != 0)
                        | (((GameCanvas.keysDown & 0x10000)) != 0)) {
                    switch (iOptionsCounter) {
                        case 0: // resume
                            MainMenuScreen.menuBackground = null;
                            MainMenuScreen.titleBackground = null;
                            MainMenuScreen.bheemImage = null;
                            GameCanvas.gameActive = false;
                            setPage(LOADING_PAGE);
                            MainMenuScreen.soundManager.stop();
                            break;
                        case 1: // new game

                            imgSky = null;
                            imgRoad = null;
                            imgWall = null;
                            setPage(NEW_GAME_PAGE);
                            break;
                        case 2: // back to start
                            imgSky = null;
                            imgRoad = null;
                            imgWall = null;
                            iOptionsCounter = 0;
                            MainMenuScreen.hasSavedGame = true;
                            MainMenuScreen.menuBackground = null;
                            try {
                                MainMenuScreen.menuBackground = Image.createImage("/intro/Menu/pause_menu-bg1.png");

                            } catch (Exception ex) {
                            }

                            setPage(BACK_TO_MENU_PAGE);
                            break;
                    }
                }

                break;

            case LEVEL_COMPLETE_PAGE:
                if (((GameCanvas.keysDown & 0x4020) != 0) | ((GameCanvas.keysDown & 0x20) != 0)) {
                    // Below level 3 the level advances and the unlocked level is raised to match;
                    // for example finishing level 2 with highScores.level 2 sets both
                    // highScores.level and highestLevel to 3. At level 3, checkHighScore(0) runs
                    // and firstRun is set so the next load starts a fresh run.
                    if (g_iLevel < 3) {
                        g_iLevel++;
                        if (g_iLevel > MainMenuScreen.highScores.level) {
                            MainMenuScreen.highScores.level = MainMenuScreen.highestLevel = g_iLevel;
                        }
                        setPage(TESTING_PAGE);
                        this.checkRetryInput(g_iLevel);
                    } else {
                        GameCanvas.menuScreen.checkHighScore(0);
                        if (g_iLevel >= MainMenuScreen.highestLevel) {
                            MainMenuScreen.highestLevel = g_iLevel;
                        }
                        GameScreen.firstRun = true;
                        g_iOpt = 0;
                        setPage(YOUWIN_PAGE);
                    }
                }
                break;

            case GAME_OVER_PAGE:
                // Gameplay images are released on every update while the game-over page shows.
                imgSky = null;
                imgRoad = null;
                imgWall = null;
                collision[0] = null;
                collision[1] = null;
                collision[2] = null;
                collision[3] = null;

                // Leaving takes a press in the bottom-right 50 by 50 px corner or the 0x10000 bit.
                // Both routes submit the score to checkHighScore, set firstRun so the next load
                // reinitialises, release the game-over image and clear gameActive so loading runs
                // again.
                if (GameCanvas.pointerDown) {
                    if (GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth
                            && GameCanvas.pointerY > GameCanvas.screenHeight - 50) {
                        GameCanvas.menuScreen.checkHighScore(score);
                        GameScreen.firstRun = true;
                        gameover = null;
                        g_iOpt = 0;
                        GameCanvas.gameActive = false;
                        setPage(BACK_TO_MENU_PAGE);

                    }
                    GameCanvas.pointerDown = false;

                }
                if (((GameCanvas.keysDown & 0x10000) != 0)) {
                    GameCanvas.menuScreen.checkHighScore(score);
                    GameScreen.firstRun = true;
                    gameover = null;
                    g_iOpt = 0;
                    GameCanvas.gameActive = false;
                    setPage(BACK_TO_MENU_PAGE);

                }
                break;

            case boy_PAGE:
                if (((GameCanvas.keysDown & 0x4020) != 0) | ((GameCanvas.keysDown & 0x20) != 0)) {
                    setPage(SCOREBOARD_PAGE);
                }
                break;

            case YOUWIN_PAGE:
                if (((GameCanvas.keysDown & 0x4020) != 0)) {
                    setPage(BACK_TO_MENU_PAGE);
                }
                break;

            case SCOREBOARD_PAGE:
                if ((GameCanvas.keysDown & 0x4020) != 0) {
                    // Same exit as the level-3 finish: high score check with 0, highestLevel
                    // raised to g_iLevel if needed, and firstRun set.
                    GameCanvas.menuScreen.checkHighScore(0);
                    if (g_iLevel >= MainMenuScreen.highestLevel) {
                        MainMenuScreen.highestLevel = g_iLevel;
                    }
                    GameScreen.firstRun = true;
                    setPage(BACK_TO_MENU_PAGE);
                }
                break;

            case BACK_TO_MENU_PAGE:
                // Restarts the loading sequence from step 0. The final page depends on
                // hasSavedGame, and the canvas hands the screen back to the menu.
                GameCanvas.screen = 0;
                g_iLoaded = 0;
                setPage(LOADING_PAGE);
                // hasSavedGame is set by the pause menu's main-menu option and cleared by a game
                // over in drawGameplay. Leaving from the pause menu therefore returns on
                // GAMEPLAY_PAGE, and leaving after a game over returns on LOADING_PAGE; the
                // earlier setPage is overwritten either way.
                if (MainMenuScreen.hasSavedGame == false) {
                    setPage(LOADING_PAGE);
                } else {
                    setPage(GAMEPLAY_PAGE);
                }
                break;

            case NEW_GAME_PAGE:
                if (GameCanvas.pointerDown) {
                    System.out.println();
                    // YES is a press within 50 px of the left edge and in the bottom 50 px; NO is
                    // the bottom-right 50 by 50 px corner.
                    if (GameCanvas.pointerX < 50 && GameCanvas.pointerY > GameCanvas.screenHeight - 50) {
                        // YES: start a new game
                        MainMenuScreen.resetLevel();
                        GameCanvas.gameActive = false;
                        iOptionsCounter = 0;
                        g_iLoaded = 0;
                        GameScreen.firstRun = true;
                        if (g_iLevel >= MainMenuScreen.highestLevel) {
                            MainMenuScreen.highestLevel = g_iLevel;
                        }
                        try {
                            initGameplay();
                        } catch (Exception r) {
                        }
                        setPage(LOADING_PAGE);
                    } else if (GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth
                            && GameCanvas.pointerY > GameCanvas.screenHeight - 50) {
                        // NO: back to the options
                        setPage(PAUSE_PAGE);
                    }
                    GameCanvas.pointerDown = false;
                }
                if ((GameCanvas.keysDown & 0x10000) != 0) {
                    setPage(PAUSE_PAGE);
                }
                // The 0x8000 bit does the same as the YES press; the 0x10000 bit above returns to
                // the pause menu like NO.
                if ((GameCanvas.keysDown & 0x8000) != 0) {
                    MainMenuScreen.resetLevel();
                    GameCanvas.gameActive = false;
                    iOptionsCounter = 0;
                    g_iLoaded = 0;
                    GameScreen.firstRun = true;
                    if (g_iLevel >= MainMenuScreen.highestLevel) {
                        MainMenuScreen.highestLevel = g_iLevel;
                    }
                    try {
                        initGameplay();
                    } catch (Exception r) {
                    }
                    setPage(LOADING_PAGE);
                }
                break;

        }//end main switch
    }

    /**
     * Draws the backdrop for the pause, level-complete and new-game pages. The three
     * MainMenuScreen images are set to null right before the null check, so the check passes and
     * all three load from resources on every call. The new-game page gets the instructions panel
     * in place of the pause panel. A load failure is ignored, and the images not yet loaded stay
     * null.
     */
    private void drawPageBackground(Graphics graph) {

        graph.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        try {
            MainMenuScreen.menuBackground = null;
            MainMenuScreen.titleBackground = null;
            MainMenuScreen.bheemImage = null;
            if (MainMenuScreen.menuBackground == null) {
                if (page == NEW_GAME_PAGE) {
                    MainMenuScreen.menuBackground = Image.createImage("/intro/Menu/instructions_text_bg.png");
                } else {
                    MainMenuScreen.menuBackground = Image.createImage("/intro/Menu/pause_menu-bg1.png");
                }
                MainMenuScreen.bheemImage = Image.createImage("/intro/Menu/bheem.png");
                MainMenuScreen.titleBackground = Image.createImage("/intro/Menu/title_screen_bg.png");
            }
        } catch (Exception ex) {
        }
        // Counts every backdrop draw in MainMenuScreen.backgroundDraws.
        MainMenuScreen.backgroundDraws++;

        graph.drawImage(MainMenuScreen.titleBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

        System.out.println("page" + page);
        // The new-game page draws its panel at (100, 30) and returns without the character image;
        // the other pages put the panel at (180, 60) and the character at (0, 106).
        if (page == NEW_GAME_PAGE) {
            graph.drawImage(MainMenuScreen.menuBackground, 100, 30, Graphics.TOP | Graphics.LEFT);
            return;
        }
        graph.drawImage(MainMenuScreen.menuBackground, 180, 60, Graphics.TOP | Graphics.LEFT);
        graph.drawImage(MainMenuScreen.bheemImage, 0, 106, Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Stops sound and sets GAMEPLAY_PAGE. Gameplay state is left as it is; initGameplay is what
     * resets it.
     */
    private void reset() {
        System.out.println("inside reset");
        MainMenuScreen.soundManager.stop();
        setPage(GAMEPLAY_PAGE);
    }

    /**
     * Returns a value from min up to but not including max; for example random(0, 3) gives 0, 1 or
     * 2. max must be greater than min, because Random.nextInt rejects a bound of zero or less.
     */
    private int random(int min, int max) {
        return g_random.nextInt(max - min) + min;
    }

    /*render()
     * Paints the game
     */
    public final void render(Graphics g) throws IOException, InterruptedException {
        // Draws the current page. It also loads images for the loading, pause and game-over pages
        // the first time they are needed, and under GAMEPLAY_PAGE it advances the game through
        // drawGameplay, so game speed follows the render rate.
        switch (page) {
            case LOADING_PAGE:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, 240, 320);
                g.setColor(0, 0, 0);
                try {

                    // loading[9] is loaded last, so while it is null the set counts as not loaded.
                    // The backdrop and all ten frames then load together, and a failure leaves the
                    // frames after it null.
                    if (loading[9] == null) {
                        loadingbg = Image.createImage("/intro/loading/loading.png");
                        for (int i = 0; i < loading.length; i++) {
                            loading[i] = Image.createImage("/intro/loading/" + i + ".png");
                        }
                    }

                } catch (Exception ex) {
                }
                g.drawImage(loadingbg, 0, 0, Graphics.TOP | Graphics.LEFT);

                // The bar frame comes from bands of ten counts: 0 to 10 shows loading[0], 11 to 20
                // loading[1], and so on up to 91 to 100 with loading[9]; for example count 35
                // shows loading[3]. Above 100 no bar is drawn.
                if (g_iLoaded <= 10) {
                    g.drawImage(loading[0], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 20) {
                    g.drawImage(loading[1], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 30) {
                    g.drawImage(loading[2], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 40) {
                    g.drawImage(loading[3], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 50) {
                    g.drawImage(loading[4], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 60) {
                    g.drawImage(loading[5], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 70) {
                    g.drawImage(loading[6], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 80) {
                    g.drawImage(loading[7], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 90) {
                    g.drawImage(loading[8], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                } else if (g_iLoaded <= 100) {
                    g.drawImage(loading[9], GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 30, Graphics.TOP | Graphics.HCENTER);
                }
                break;

            case SELECT_LEVEL_PAGE:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
                g.setColor(0x000000);

                g.drawString("SELECT LEVEL PAGE", GameCanvas.screenWidth >> 1, GameCanvas.screenHeight >> 1, Graphics.TOP | Graphics.HCENTER);
                break;

            case TESTING_PAGE:
                break;
            case GAMEPLAY_PAGE:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
                g.setColor(0x000000);
                g.drawString("Hi", 320, 0, Graphics.TOP | Graphics.RIGHT);
                this.drawGameplay(g);
                break;
            case PAUSE_PAGE:
                try {
                    // menuStringslight[2] is the last label loaded, so once it is set all six
                    // labels are present.
                    if (menuStringslight[2] == null) {
                        menuStrings[0] = Image.createImage("/intro/Menu/resume.png");
                        menuStrings[1] = Image.createImage("/intro/Menu/new-game.png");
                        menuStrings[2] = Image.createImage("/intro/Menu/main-menu.png");
                        menuStringslight[0] = Image.createImage("/intro/Menu/resume1.png");
                        menuStringslight[1] = Image.createImage("/intro/Menu/new-game1.png");
                        menuStringslight[2] = Image.createImage("/intro/Menu/main-menu1.png");

                    }
                } catch (Exception ex) {
                }
                drawPageBackground(g);

                int menu_X = 250;

                // Labels sit 38 px apart from y 85 (85, 123 and 161). The highlighted label is
                // drawn over its plain one; because the highlight tests are inside the loop, it is
                // drawn on each of the three passes.
                for (int i = 0; i < 3; i++) {

                    g.drawImage(menuStrings[i], menu_X, 85 + i * 38, Graphics.TOP | Graphics.HCENTER);
                    if (highlightedItem == 1) {
                        g.drawImage(menuStringslight[0], menu_X, 85, Graphics.TOP | Graphics.HCENTER);
                    }

                    if (highlightedItem == 2) {
                        g.drawImage(menuStringslight[1], menu_X, 123, Graphics.TOP | Graphics.HCENTER);
                    }

                    if (highlightedItem == 3) {
                        g.drawImage(menuStringslight[2], menu_X, 161, Graphics.TOP | Graphics.HCENTER);
                    }
                }
                break;

            case LEVEL_COMPLETE_PAGE:
                drawPageBackground(g);
                if (g_iLevel == 1) {
                    MainMenuScreen.fonts[2].drawText(g, "", 146, 110, Graphics.TOP | Graphics.HCENTER, true);
                }
                MainMenuScreen.fonts[2].drawText(g, "PRESS 5", 146, 315, Graphics.BOTTOM | Graphics.HCENTER, true);
                break;

            case GAME_OVER_PAGE:
                try {
                    if (gameover == null) {

                        gameover = Image.createImage("/intro/gameover.png");
                    }
                } catch (Exception e) {
                }
                g.drawImage(gameover, 0, 0, Graphics.TOP | Graphics.LEFT);

                // The final score is centred 40 px below the middle of the screen.
                MainMenuScreen.fonts[4].drawText(g, "  " + score, GameCanvas.screenWidth >> 1, (GameCanvas.screenHeight >> 1) + 40, Graphics.TOP | Graphics.HCENTER, true);

                MainMenuScreen.drawSoftKeyRight(g, "NEXT");
                break;

            case boy_PAGE:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, 240, 320);
                break;

            case YOUWIN_PAGE:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, 240, 320);
                g.setColor(0x000000);
                g.drawString("YOU WIN_PAGE", 200, 120, Graphics.TOP | Graphics.HCENTER);
                break;

            case SCOREBOARD_PAGE:
                g.setColor(-5242704);
                g.drawString("SCOREBOARD_PAGE", 200, 120, Graphics.TOP | Graphics.HCENTER);
                break;

            case NEW_GAME_PAGE:
                drawPageBackground(g);

                int x1, y1;
                // Five message lines are stacked 18 px apart, starting 50 px above the vertical
                // centre and 20 px right of the horizontal centre.
                x1 = (GameCanvas.screenWidth >> 1) + 20;
                y1 = (GameCanvas.screenHeight / 2) - 50;
                MainMenuScreen.fonts[2].drawText(g, "STARTING NEW GAME", x1, y1, Graphics.TOP | Graphics.HCENTER, true);
                MainMenuScreen.fonts[2].drawText(g, "WILL ERASE THE", x1, y1 + 18, Graphics.TOP | Graphics.HCENTER, true);
                MainMenuScreen.fonts[2].drawText(g, "PREVIOUS SAVED DATA.", x1, y1 + 18 * (1 + 1), Graphics.TOP | Graphics.HCENTER, true);
                MainMenuScreen.fonts[2].drawText(g, "DO YOU WANT TO", x1, y1 + 18 * (1 + 2), Graphics.TOP | Graphics.HCENTER, true);
                MainMenuScreen.fonts[2].drawText(g, "CONTINUE?", x1, y1 + 18 * (1 + 3), Graphics.TOP | Graphics.HCENTER, true);
                MainMenuScreen.drawSoftKeyRight(g, "NO");
                MainMenuScreen.drawSoftKeyLeft(g, "YES");
                break;
        }

    }

    /*setPage()
     * Sets game current page
     */
    private void setPage(int p) {
        // Only the twelve page constants change page; any other value leaves the current page
        // unchanged.
        System.out.println("Value of PageID " + p);
        switch (p) {
            case GameScreen.LOADING_PAGE:
                page = LOADING_PAGE;
                break;
            case GameScreen.SELECT_LEVEL_PAGE:
                page = SELECT_LEVEL_PAGE;
                break;
            case GameScreen.TESTING_PAGE:
                page = TESTING_PAGE;
                break;
            case GameScreen.GAMEPLAY_PAGE:
                page = GAMEPLAY_PAGE;
                break;
            case GameScreen.PAUSE_PAGE:
                page = PAUSE_PAGE;
                break;
            case GameScreen.LEVEL_COMPLETE_PAGE:
                page = LEVEL_COMPLETE_PAGE;
                break;
            case GameScreen.GAME_OVER_PAGE:
                page = GAME_OVER_PAGE;
                break;
            case GameScreen.boy_PAGE:
                page = boy_PAGE;
                break;
            case GameScreen.YOUWIN_PAGE:
                page = YOUWIN_PAGE;
                break;
            case GameScreen.SCOREBOARD_PAGE:
                page = SCOREBOARD_PAGE;
                break;
            case GameScreen.BACK_TO_MENU_PAGE:
                page = BACK_TO_MENU_PAGE;
                break;
            case GameScreen.NEW_GAME_PAGE:
                page = NEW_GAME_PAGE;
                break;
        }

    }

    /* rectangle overlap test */
    private static boolean isColliding(float x1, float y1, int w1, int h1, float x2, float y2, int w2, int h2) {
        // Both comparisons are inclusive, so boxes that share an edge count as colliding; for
        // example a box at x 0 with width 10 and one at x 10 overlap on x. Positions are floats
        // and sizes ints, and each box is given by its top-left corner.
        boolean temp = false;
        if (((x1 + w1) >= (x2)) && ((x1) <= (x2 + w2))) {
            if (((y1 + h1) >= (y2)) && ((y1) <= (y2 + h2))) {
                temp = true;
            }

        }
        return temp;
    }

    /**
     * Each call draws one frame and advances every moving object by one step. Objects are drawn at
     * their positions before being moved. Hit tests use the player position from before this
     * frame's jump step, and the player and HUD are drawn after the scenery so they appear on top.
     */
    private void drawGameplay(Graphics g) {

        g.setColor(0x93DAFF);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        /*Cloud- draw*/

        g.drawImage(Clouds[firstCloudFrame], cloud1_x, cloud1_y, Graphics.TOP | Graphics.LEFT);
        g.drawImage(Clouds[cloudFrame2], cloud2_x, cloud2_y, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgSky, sky_x, -20, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgSky, sky_x2, -20, Graphics.TOP | Graphics.LEFT);

        // Clouds move at half of s_speed by integer division: 6 gives 3, 30 gives 15, and 0 stops
        // them.
        cloud1_x -= s_speed / 2;
        cloud2_x -= s_speed / 2;

        // else-if lets at most one cloud respawn per frame. spawnCloud(2) acts only on frames that
        // are multiples of 20, so cloud 2 can wait off the left edge for up to 19 frames, and
        // cloud 1 cannot respawn during that wait.
        if (cloud2_x < -2 * Clouds[cloudFrame2].getWidth()) {
            spawnCloud(2);
        } else if (cloud1_x < -2 * Clouds[firstCloudFrame].getWidth()) {
            spawnCloud(1);
        }

        /*Land scape*/

        g.drawImage(imgRoad, road_x, GameCanvas.screenHeight - imgRoad.getHeight(), Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgRoad, road_x2, GameCanvas.screenHeight - imgRoad.getHeight(), Graphics.TOP | Graphics.LEFT);
        // The wall is placed at 6.6% of the screen height, 21 px on a 320 px tall screen.
        g.drawImage(imgWall, wall_x, (int) (0.066 * GameCanvas.screenHeight), Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgWall, wall_x2, (int) (0.066 * GameCanvas.screenHeight), Graphics.TOP | Graphics.LEFT);

        /* Laddu_Bird*/

        if (!isFlying) {
            // laddooDelay is set to 50 to 59 frames, and each new laddoo starts far off the right
            // edge at x 500 to 799 and y 45 to 69.
            ladCounter++;
            if (ladCounter == laddooDelay) {
                ladCounter = 0;
                laddooDelay = random(50, 60);
                laddoY = random(45, 70);
                laddoX = random(500, 800);
                isFlying = true;
            }
        }

        if (isFlying) {

            g.drawImage(imgLaddoo, laddoX, laddoY, Graphics.TOP | Graphics.LEFT);

            // The laddoo hit box is the right half of its image at half its height; the player box
            // is its frame width less 40 and height less 10, measured from player_x and player_y.
            if (isColliding(player_x, player_y, Player_Bhim[g_frame].getWidth() - 40, Player_Bhim[g_frame].getHeight() - 10, laddoX + (imgLaddoo.getWidth() / 2), laddoY, imgLaddoo.getWidth() / 2, imgLaddoo.getHeight() / 2)) {
                // bonusCatches feeds bonus mode, catchCount is the HUD catch count, and chainCount is
                // the current catch chain.
                bonusCatches++;
                catchCount++;
                chainCount++;
                if (MainMenuScreen.soundManager.enabled) {
                    // Stopping first makes the catch sound start again even when another sound is
                    // playing.
                    MainMenuScreen.soundManager.stop();
                    MainMenuScreen.soundManager.play(2);

                }
                showeffect = true;
                isFlying = false;

            }

            // A caught laddoo stops moving, and the catch effect is drawn at that spot (laddoX +
            // 20, laddoY).
            if (isFlying == true) {

                laddoX -= p_speed;
            }
            // An uncaught laddoo past the left edge resets the chain and the effect. Otherwise a
            // non-flying laddoo here means it was caught this frame, and scoring runs once because
            // this block is skipped while isFlying is false.
            if (laddoX < -2 * imgLaddoo.getWidth()) {
                isFlying = false;
                chainCount = 0;
                effectCounter = 0;
            } else if (isFlying == false) {
                // consecutive catches multiply the score
                if (chainCount > 0 & (chainCount <= 3)) {
                    if (score > 0 && chainCount > 1) {
                        score = score * chainCount;
                    } else {
                        score = score + 20;
                    }
                } else {
                    score = score + 20;
                    chainCount = 0;
                }

                // g_iEnemyStep advances, up to 3, when a catch brings the score to an exact
                // multiple of 1500.
                if (score > 0) {
                    // Only exact multiples count. Pickups add 20 and chains multiply, so a score
                    // can pass 1500 without landing on it; for example doubling 800 gives 1600.
                    if ((score % 1500) == 0 && g_iEnemyStep < 3) {
                        g_iEnemyStep++;
                    }
                }
            }

        }

        /*enemy drawing*/
        if (!enemy_visible) {

            // g_iEnemyStep sets how far right a new enemy starts: 1 gives 650, 2 gives 500, 3 gives
            // 430. Any other value keeps the previous enemX.
            if (g_iEnemyStep == 1) {

                enemX = 650;
            }
            if (g_iEnemyStep == 2) {

                enemX = 500;
            }
            if (g_iEnemyStep == 3) {

                enemX = 430;
            }

            // A new enemy picks frame 0, 1 or 2 each time it is placed.
            enemyFrame = random(0, 3);

            enemy_visible = true;
            canBeHit = true;
        }
        if (enemyFrame == 0) {
            g.drawImage(enemy[enemyFrame], enemX, enemY + 11, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(enemy[enemyFrame], enemX, enemY, Graphics.TOP | Graphics.LEFT);
        }

        if (enemy_visible) {

            // During the falling half of a jump the enemy cannot hit the player.
            if (isFalling != true) {
                // canBeHit lets each enemy pass cause at most one hit. It is set again when a
                // new enemy is placed or when the enemy leaves on the left. The player's hit box
                // here is only the top quarter of its height.
                if (canBeHit & (isColliding(player_x, player_y, Player_Bhim[g_frame].getWidth() - 40, Player_Bhim[g_frame].getHeight() / 4, enemX, enemY, enemy[enemyFrame].getWidth(), enemy[enemyFrame].getHeight()))) {
                    collisionCount++;
                    player_collide = true;
                    canBeHit = false;
                    if (MainMenuScreen.soundManager.enabled) {
                        MainMenuScreen.soundManager.play(3);
                    }

                    try {

                        // The hit image loads on the first hit only and is drawn at a fixed spot
                        // while player_collide stays true.
                        if (collision[0] == null) {
                            collision[0] = Image.createImage("/intro/Enemies_Collide/4.png");
                        }

                    } catch (Exception ex) {
                        System.out.println("Exception in enemycollide  " + ex);
                    }
                }
            }
            enemX -= p_speed;
            // While the enemy is still past the right edge and within 200 px of the laddoo, it is
            // pushed 310 px further right, which happens again on any later frame that still
            // matches. For example enemX 650 with speed 14 becomes 636; with laddoX 600 the gap is
            // 36, so enemX becomes 946.
            if (enemX > GameCanvas.screenWidth) {
                if (Math.abs(enemX - laddoX) <= 200) {
                    System.out.println("**********************");
                    enemX += 310;
                }
            }
            // The exit test uses enemy[0]'s width for every frame.
            if (enemX < -2 * enemy[0].getWidth()) {
                enemy_visible = false;
                canBeHit = true;
            }

        }

        /*banana's*/
        if (!isBananaRow) {
            // Works like the laddoo countdown: each row waits 70 to 149 frames and starts at x 400
            // to 699, y 50 to 79.
            bananaCounter++;
            if (bananaCounter == bananaDelay) {
                bananaCounter = 0;
                bananaDelay = random(70, 150);
                bY = random(50, 80);
                bX = random(400, 700);
                isBananaRow = true;
            }
        }
        if (isBananaRow) {
            // Bananas in a row are one image width apart. bBanana[j] hides collected ones, and
            // bx[j], by[j] record where the collect effect starts.
            for (int j = 0; j < bananaCount; j++) {
                if (!bBanana[j]) {

                    g.drawImage(imgbanana, bX + (imgbanana.getWidth() * j), bY, Graphics.TOP | Graphics.LEFT);
                    /*Check for banana collide*/
                    if (isColliding(player_x, player_y, (Player_Bhim[g_frame].getWidth() - 40), (Player_Bhim[g_frame].getHeight() - 10), (bX + (imgbanana.getWidth() * j)), bY, (imgbanana.getWidth() / 2) - 10, (imgbanana.getHeight() / 2))) {

                        MainMenuScreen.soundManager.play(1);
                        bananasCollected++;
                        score = score + 20;
                        bBanana[j] = true;
                        collected[j] = true;
                        this.bx[j] = (bX + (imgbanana.getWidth() * j));
                        this.by[j] = bY;
                    }
                }
            }

            bX -= p_speed;
            // The row ends when its last banana is past the left edge. The next row's size is
            // chosen now, and bBanana is recreated at that length, which clears the collected
            // flags.
            if (bX < -(bananaCount * imgbanana.getWidth())) {
                isBananaRow = false;
                bananaCount = random(1, 5);
                System.out.println("Number Banana " + bananaCount);
                bBanana = new boolean[bananaCount];
            }
        }

        scrollX -= s_speed;
        scrollX2 -= s_speed;
        // The sky moves at half of bg_speed: 10 gives 5 px per frame.
        sky_x -= bg_speed / 2;
        sky_x2 -= bg_speed / 2;

        // wrap the two sky images around each other
        if (sky_x < -imgSky.getWidth()) {
            // A copy more than one width off the left edge is placed just right of the other copy,
            // keeping the pair together; for example with width 480, sky_x -485 and sky_x2 -5,
            // sky_x becomes 475. The road and wall below wrap the same way.
            sky_x = sky_x2 + imgSky.getWidth();
        }
        if (sky_x2 < -imgSky.getWidth()) {
            sky_x2 = sky_x + imgSky.getWidth();
        }

        // Road and wall move at p_speed, the same speed as the enemy and the pickups, so objects
        // keep their place against the ground.
        road_x -= p_speed;
        road_x2 -= p_speed;
        if (road_x < -imgRoad.getWidth()) {
            road_x = road_x2 + imgRoad.getWidth();
        }
        if (road_x2 < -imgRoad.getWidth()) {
            road_x2 = road_x + imgRoad.getWidth();
        }

        wall_x -= p_speed;
        wall_x2 -= p_speed;
        if (wall_x < -imgWall.getWidth()) {
            wall_x = wall_x2 + imgWall.getWidth();
        }
        if (wall_x2 < -imgWall.getWidth()) {
            wall_x2 = wall_x + imgWall.getWidth();
        }
        frameCount++;

        // collected bananas float upwards
        for (int i = 0; i < by.length; i++) {

            // Each rising effect moves up 5 px per frame, and its slot is freed once it is above y
            // -20.
            if (collected[i]) {

                g.drawImage(bananaEffect, bx[i], by[i], Graphics.TOP | Graphics.LEFT);
                by[i] -= 5;
                if (by[i] < -20) {
                    this.by[i] = 0;
                    collected[i] = false;
                }
            }
        }
        /*Player_Bhim*/

        g.drawImage(Player_Bhim[g_frame], player_x, player_y, Graphics.TOP | Graphics.HCENTER);
        if (player_collide) {
            g.drawImage(collision[0], 100, 120, Graphics.TOP | Graphics.HCENTER);
        }

        /*HUD*/

        g.drawImage(paused_butt, GameCanvas.screenWidth, GameCanvas.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        g.setColor(255, 255, 0);
        g.drawImage(hud, 9, 4, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(countimg, 28, 4, Graphics.TOP | Graphics.HCENTER);
        MainMenuScreen.fonts[4].drawText(g, "   " + catchCount, 35, 3, Graphics.TOP | Graphics.LEFT, true);
        // The score moves further left as its digit count grows. Scores from 1 to 9 and from
        // 1,000,000 up fall into the final branch at x 200.
        if (score == 0) {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, GameCanvas.screenWidth, 3, Graphics.TOP | Graphics.RIGHT, true);

        } else if ((score >= 10) && (score < 100)) {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, 340, 3, Graphics.TOP | Graphics.LEFT, true);

        } else if ((score >= 100) && (score < 1000)) {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, 320, 3, Graphics.TOP | Graphics.LEFT, true);

        } else if ((score >= 1000) && (score < 10000)) {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, 300, 3, Graphics.TOP | Graphics.LEFT, true);

        } else if ((score >= 10000) && (score < 100000)) {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, 280, 3, Graphics.TOP | Graphics.LEFT, true);

        } else if ((score >= 100000) && (score < 1000000)) {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, 240, 3, Graphics.TOP | Graphics.LEFT, true);

        } else {
            MainMenuScreen.fonts[4].drawText(g, "  " + score, 200, 3, Graphics.TOP | Graphics.LEFT, true);

        }

        //Jump the Player_Bhim
        if (isJump) {
            // A jump rises 3% of the screen height per frame until it is above destY, then falls
            // 4.5% per frame until it reaches the ground line at 60% of the height. On a 320 px
            // screen, from 192 toward destY 102 it rises 9 px per frame and takes 11 frames to
            // reach 93. It then falls 14 px per frame and after 8 frames is clamped back to 192.
            if (!movedown) {

                player_y -= (int) (0.03 * GameCanvas.screenHeight);
                if (player_y < destY) {
                    movedown = true;
                }
            } else {

                player_y += (int) (0.045 * GameCanvas.screenHeight);
                // While the player falls, enemy collision is skipped (see isFalling at the enemy
                // check).
                isFalling = true;

                if (player_y > GameCanvas.screenHeight - (int) (0.4 * GameCanvas.screenHeight)) {
                    player_y = GameCanvas.screenHeight - (int) (0.4 * GameCanvas.screenHeight);
                    movedown = false;
                    isJump = false;
                    isFalling = false;
                    g_iLongJump = 0;
                }
            }
        }

        //animate Player_Bhim
        if (frameCount % 2 == 0) // *not* animated on every frame
        {
            // Changes frame only on even frames. Running cycles 0 to 7 because the wrap test is
            // length - 2, a jump holds frame 3 and a hit holds frame 0.
            if (!isJump && !player_collide) {
                g_frame++;
                if (g_frame >= Player_Bhim.length - 2) {
                    g_frame = 0;
                }
            } else {
                if (player_collide) {
                    g_frame = 0;
                } else {
                    g_frame = 3;
                }
            }
        }

        //bonusMode

        if ((bonusCatches > 0) & (bonusCatches % 3 == 0)) {
            // Every third laddoo catch turns bonus on. bonusCatches stays at that multiple until
            // bonus ends and zeroes it, so this keeps setting bonus on each frame until then.
            bonus = true;
            movedown = false;
        }

        //draw Player_Bhim and bonus

        if (frameCount % 2 == 0 && bonus) {
            // Bonus steps run on even frames: all speeds go to 30, the player is held at (100, 50)
            // and jumping is cancelled. The frame is 9, swapped to 8 on frames that are also
            // multiples of 5, which means multiples of 10.
            g_frame = 9;
            s_speed = 30;
            bg_speed = 30;
            p_speed = 30;

            if (frameCount % 5 == 0) {
                if (g_frame >= 9) {
                    g_frame = 8;
                } else {
                    g_frame = 9;
                }
            }

            isJump = false;
            player_y = 50;
            player_x = 100;

            bonuscounter++;

            if (bonuscounter >= 85) {
                // After 85 bonus steps an enemy outside the fixed 240 px width is marked not
                // visible, so it is placed again at the right.
                if ((enemX < -enemy[2].getWidth()) || enemX > 240) {
                    enemy_visible = false;
                }

            }

            System.out.println("f_counter  " + bonuscounter);

            // After 100 bonus steps (200 frames) the speeds return to 6, 10 and 14 and the player
            // returns to the ground line at x 40.
            if (bonuscounter % 100 == 0) {
                s_speed = 6;
                bg_speed = 10;
                p_speed = 14;
                bonus = false;
                player_x = 40;
                bonuscounter = 0;
                bonusCatches = 0;
                g_frame = 0;
                player_y = GameCanvas.screenHeight - (int) (0.4 * GameCanvas.screenHeight);

            }

        }

        // A hit freezes all scrolling. After 9 such frames the page is set straight to
        // GAME_OVER_PAGE, without going through setPage. hasSavedGame is cleared so that
        // BACK_TO_MENU_PAGE later leads to the loading page.
        if (player_collide) {
            fallHit++;

            if (isJump) {
                isJump = false;

            }

            s_speed = 0;
            bg_speed = 0;
            p_speed = 0;
            // fallHit is reset only by initGameplay, so once a hit has lasted 9 frames the page
            // changes to game over.
            if (fallHit >= 9) {
                page = GAME_OVER_PAGE;
                MainMenuScreen.hasSavedGame = false;
            }
        }

        // effectCounter rises twice per frame in the first two stages. Starting from 0,
        // scoreeffect1 shows for 3 frames and scoreeffect2 for 2, then the chain digit shows for
        // 10 frames, one count each. The 16th frame ends the effect and clears a chain of 3. Any
        // chain other than 1 or 2 shows countThree.
        if (showeffect) {
            effectCounter++;
            if (effectCounter <= 5) {
                g.drawImage(scoreeffect1, laddoX + 20, laddoY, Graphics.TOP | Graphics.HCENTER);
                effectCounter++;
            } else if (effectCounter <= 10) {
                g.drawImage(scoreeffect2, laddoX + 20, laddoY, Graphics.TOP | Graphics.HCENTER);
                effectCounter++;
            } else if (effectCounter <= 20) {

                if (chainCount == 1) {
                    g.drawImage(countOne, laddoX + 20, laddoY, Graphics.TOP | Graphics.HCENTER);
                } else if (chainCount == 2) {
                    g.drawImage(countTwo, laddoX + 20, laddoY, Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(countThree, laddoX + 20, laddoY, Graphics.TOP | Graphics.HCENTER);
                }
            } else if (effectCounter > 20) {
                effectCounter = 0;
                if (chainCount == 3) {
                    chainCount = 0;
                }
                showeffect = false;
            }

        }
    }

    /* picks a new cloud frame and position */
    private void spawnCloud(int cloud_id) {
        // Cloud 1 respawns at once just past the right edge with frame 0 or 1 and y 10 to 29.
        // Cloud 2 does the same only on frames where frameCount is a multiple of 20; on other
        // frames the call changes nothing.
        System.out.println("call");
        if (cloud_id == 1) {

            firstCloudFrame = random(0, 2);

            cloud1_y = random(10, 30);
            cloud1_x = GameCanvas.screenWidth + Clouds[firstCloudFrame].getWidth();

        } else {
            if (frameCount % 20 == 0) {
                cloudFrame2 = random(0, 2);
                cloud2_y = random(10, 30); // Cloud y position.
                Clouds[firstCloudFrame].getWidth();
                cloud2_x = GameCanvas.screenWidth + Clouds[cloudFrame2].getWidth();
            }

        }

    }

    /**
     * Resets a run: speeds, scroll pairs, the ground line at 60% of the height for the player and
     * the enemy, banana slots, clouds, score and counters, then sets GAMEPLAY_PAGE directly. It
     * reads the widths of imgSky, imgRoad, imgWall and imgbanana and calls spawnCloud, so those
     * images must be loaded first. If one is missing the call throws, and the resets after that
     * point do not run.
     */
    private void initGameplay() {

        System.out.println("inside initgameplay() ");

        fallHit = 0;
        // The first laddoo comes after 50 to 59 frames.
        laddooDelay = random(50, 60);

        // The enemy's start x comes from g_iEnemyStep as left by the previous run; it is reset to 1
        // only at the end of this method.
        if (g_iEnemyStep == 1) {

            enemX = 700;
        }
        if (g_iEnemyStep == 2) {

            enemX = 500;
        }
        if (g_iEnemyStep == 3) {

            enemX = 400;
        }
        bananaDelay = random(70, 150);

        // The first banana row holds a single banana.
        bananaCount = 1;
        player_x = 60;
        bBanana = new boolean[bananaCount];
        s_speed = 6;
        bg_speed = 10;
        p_speed = 14;
        effectCounter = 0;
        showeffect = false;
        scrollX = 0;
        sky_x = 0;
        road_x = 0;
        wall_x = 0;
        // The second copy of each layer starts one image width to the right of the first.
        sky_x2 = imgSky.getWidth();
        road_x2 = imgRoad.getWidth();
        wall_x2 = imgWall.getWidth();

        player_y = GameCanvas.screenHeight - (int) (0.4 * GameCanvas.screenHeight);

        enemY = GameCanvas.screenHeight - (int) (0.4 * GameCanvas.screenHeight);

        for (int i = 0; i < collected.length; i++) {
            collected[i] = false;
            // bX and bY still hold the previous row's values, or 0 before any row, so these slots
            // only get start values; collected is false for all of them.
            this.bx[i] = bX + (imgbanana.getWidth() * i);
            this.by[i] = bY;

        }

        spawnCloud(1);
        spawnCloud(2);
        // Shifts cloud 2 right by 31.25% of the screen height (100 px on 320), whether or not
        // spawnCloud(2) placed it this frame, so the two clouds do not start side by side.
        cloud2_x += (int) (0.3125 * GameCanvas.screenHeight);
        s_speed = 6;
        bg_speed = 10;
        p_speed = 14;

        // Reset only after enemX was chosen from the old step, so the next run's first enemy keeps
        // that placement.
        g_iEnemyStep = 1;
        initCount++;
        chainCount = 0;
        effectCounter = 0;
        player_collide = false;
        score = 0;
        bonusCatches = 0;
        // Set directly, without setPage; the NEW_GAME_PAGE paths then set LOADING_PAGE right after
        // this call.
        page = GAMEPLAY_PAGE;
        isJump = false;
        bonus = false;
        catchCount = 0;
    }
}
