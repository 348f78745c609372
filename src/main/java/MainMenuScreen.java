/*
 * Runs the game's front end as a state machine: update() reads keys and pointer flags from
 * GameCanvas and moves between screens, and paint(Graphics) draws whichever screen is current.
 * Both switch on the shared screenState, which only setState changes. Startup goes through splash
 * logos, a deferred load of the score store and bitmap fonts, a sound prompt and an intro picture,
 * then reaches the main menu. The menu's rows open instructions, sound settings, about text, high
 * scores or a game. Most state is static and is shared with GameCanvas and GameScreen, including
 * menu images that load lazily and are freed by clearImages before play. After a game,
 * checkHighScore leads into name entry (multi-tap keys or a form) and an optional score upload.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen
{

	/**
	 * Small plain system font that wrapText uses to measure line widths and drawTextList sets on
	 * the Graphics; the visible text itself is drawn with the bitmap fonts.
	 */
	private static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/**
	 * Current screen: 0 splash, 1 intro picture, 2 main menu, 3 instructions, 4 story, 5 sound
	 * settings, 6 high scores, 7 about, 8 exit confirmation, 11 name entry, 12 upload prompt, 14
	 * sound prompt. Only setState assigns it, and 10 is never stored: it starts a game and leaves
	 * the value at 2.
	 */
	private static int screenState;
	/**
	 * highestLevel is the level a fresh game starts from; it mirrors highScores.level, which
	 * splash frame 5 loads and the exit paths raise. playerScore holds the score last passed to
	 * checkHighScore.
	 */
	protected static int highestLevel=0,playerScore;
	/**
	 * scoreRank is the table slot a new score goes into, or -1. menuIndex is the key-driven menu
	 * row and wraps over the five labels. frameCounter times the splash. cursorTimer is the
	 * multi-tap window in paint frames. lastKeyIndex is the digit key used last in name entry.
	 */
	private static int scoreRank,menuIndex, frameCounter,cursorTimer = 20,lastKeyIndex;
		/**
		 * Position inside the current key's character table during multi-tap entry; it resets to 0
		 * whenever a new character is appended.
		 */
		private static int charIndex = 0;
	
		/**
		 * drawTextList sets itemsPerPage and textY on every paint, so the scroll limit in update
		 * uses the page size of the text list drawn last. Only setRowMetrics writes rowHeight and
		 * totalHeight.
		 */
		private static int itemsPerPage, textY, rowHeight, totalHeight;
/**
 * Counts drawBackground calls.
 */
public static int backgroundDraws=0;
	/**
	 * Only the length of menuLabels (five) is read, as the wrap point for menuIndex. The two
	 * ten-slot arrays hold the table that parseHighScores fills. The sound paths and MIME types go
	 * pairwise to SoundManager, and paint plays entry 0.
	 */
	private static String[] menuLabels = new String[] {"START", "INSTRUCTIONS", "SOUND SETTINGS", "ABOUT", "EXIT"},
													highScoreNames = new String[] {"empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty"},
													highScoreValues = new String[] {"--", "--", "--", "--", "--", "--", "--", "--", "--", "--"},
													soundPaths = new String[] {"/sound/intro.mid", "/sound/banana.mid", "/sound/laddoo.mid", "/sound/fall.mid"},
													soundMimeTypes = new String[] {"audio/midi", "audio/midi", "audio/midi", "audio/midi"};

	/**
	 * Lines from wrapText for the current text screen; setState replaces them when entering 3, 4,
	 * 7, 8 or 12.
	 */
	private static Vector textLines = new Vector();
	/** The name of the player who got a high score (if applicable). */    
	protected static String playerName;
					private   int charLimit =95;
	/**
	 * Name typed on the keypad during name entry; update keeps it at eight characters or fewer and
	 * clears it on cancel or after submitting.
	 */
	private static StringBuffer nameBuffer = new StringBuffer();
	/**
	 * Canvas given to the constructor and passed to each new GameScreen.
	 */
	private static  GameCanvas canvas;
        private static ScoreSyncThread networkThread;
	/**
	 * selectedItem is the menu row under a pressed pointer (1 to 5), or 0 when none, and paint
	 * draws that row highlighted. selectedSubItem is 31 when the sound row was pressed with sound
	 * off and 32 with sound on, choosing the on or off label paint shows.
	 */
	private static int selectedItem = 0 , selectedSubItem = 0;


	/**
	 * Intro picture for state 1; it loads on the first paint there and is dropped once the menu
	 * shows.
	 */
	private static Image introImage;
	/**
	 * Package-visible backgrounds; drawBackground loads them together and clearImages releases
	 * them.
	 */
	static Image menuBackground,
	                          titleBackground,
	                          bheemImage;
	private static Image instructionsBackground,
	                          volumeBar,
	                          soundIconLarge,
	                          soundIconSmall,
	                          publisherLogo,
	                          licensorLogo;

	/**
	 * Slots 0 to 4 hold the normal row labels and 5 to 9 their highlighted forms, in row order.
	 * Slots 0 and 5 are reloaded on every menu paint as resume art or play art. Slot 9 also tells
	 * drawBackground whether the whole menu set still has to load.
	 */
	private static Image [] menuImages = new Image[10];
	private static Image soundOnImage, soundOffImage;


	/**
	 * Multi-tap tables: each digit key bit in name entry picks one table, quick repeated presses
	 * cycle through it, and the last entry wraps back to the first.
	 */
	private static char[] key0Values = {'0'},
                                key1Values = {'1', '.', '-'},
                                key2Values = {'a', 'b', 'c', '2'},
                                key3Values = {'d', 'e', 'f', '3'},
                                key4Values = {'g', 'h', 'i', '4'},
                                key5Values = {'j', 'k', 'l', '5'},
                                key6Values = {'m', 'n', 'o', '6'},
                                key7Values = {'p', 'q', 'r', 's', '7'},
                                key8Values = {'t', 'u', 'v', '8'},
                                key9Values = {'w', 'x', 'y', 'z', '9'};

	/**
	 * Persistent score table and saved level; it is created and loaded on splash frame 5, so any
	 * code that reads it must run after that frame.
	 */
	protected static HighScoreStore highScores;
	/**
	 * Five bitmap font slots, filled by loadFont on splash frame 6; every screen drawn with these
	 * fonts or with soft key labels depends on that frame having run.
	 */
	protected static BitmapFont[] fonts;
	protected static SoundManager soundManager;
	
        
	public MainMenuScreen(final GameCanvas gc)
	{
           canvas = gc;
		// The sound manager has to exist before the first paint outside states 0 and 14, because
		// paint asks it on every such frame whether to play.
		soundManager = new SoundManager ( soundPaths, soundMimeTypes );
                
		// The splash state loads the logo images that paint shows first.
		setState(0);
	}

	/**
	 * When true, the top menu row shows resume art instead of play art.
	 */
	static boolean hasSavedGame =false;
/**
 * Enters a screen: it stores the number in screenState and does that screen's one-time setup, such
 * as loading images, rewrapping text or resetting scrollOffset. update leaves a state only through
 * this method.
 */
private void setState(int state)
{

      switch (state) {
			case 0:
				screenState=0;
                             // Logo load failures are only printed; the splash state still begins.
                             try{
                                  
                             publisherLogo=Image.createImage("/intro/nazara.png");
                            licensorLogo=Image.createImage("/intro/greengold.png");
                            soundIconLarge=Image.createImage("/intro/sound_0.png");
                           Image.createImage("/intro/LADDU.png");
                       
                          
                          
                  }catch(Exception e){
                    
                System.out.println("Exception during creating loading img "+e);
                }
				break;

			case 1:
                              
				screenState=1;
			
				break;

			case 2:
				screenState=2;
			
				break;

			case 3:
				screenState=3;
			
				// Text screens open on their first page; scrollOffset counts pages, not lines.
				scrollOffset=0;
				textLines.removeAllElements();
				// Each '^' forces a line break, and wrapText keeps lines under 180 pixels here
				// (190 minus its 10-pixel margin).
				textLines=wrapText("Tap once or twice to jump to avoid enemies and collect laddoos and bananas. ^Collecting preset number of Laddoos will activate 'Frenzy' mode which will make Bheem fly for a brief amount of time. ^Increase your score by X2,X3 by collecting laddoos in a row. ^Clashing with any of the evil monster's will end the game.",190);
				// Records 400 as rowHeight and 13 pixels per wrapped line as totalHeight.
				setRowMetrics(textLines,400);
				break;

			case 4:
				screenState=4;
			
				scrollOffset=0;
				textLines.removeAllElements();
				// With a width of 150, lines stay under 140 pixels of the small system font.
				textLines=wrapText("IT IS VACATION ^TIME, EXAMS ARE OVER AND ^SCHOOLS ARE ^SHUT FOR COUPLE ^OF DAYS, SO ^CHHOTABHEEM AND ^HIS FRIENDS ^DECIDE TO ^ARRANGE A CRICKET ^MATCH AGAINST ^KALIA AND HIS ^COMPANIONS. ^ALL ARRANGEMENTS ^ARE DONE, ^INVITATIONS HAVE ^BEEN DISTRIBUTED ^TO THE ENTIRE ^VILLAGE OF ^DHOLAKPUR. ^BE A PART OF ^THIS CHALLENGING ^& EXCITING CRICKET ^MATCH BY HELPING ^BHEEM AND ^HIS TEAM TO ^WIN THE MATCH. ^BUT, BE CAREFUL ^AS THIS IS NOT ^A REGULAR CRICKET ^MATCH. THERE ARE ^FEW TWISTS AND ^TURNS WHICH WILL ^MAKE YOUR GAMEPLAY ^EXPERIENCE MORE EXCITING.",150);
		
				break;

			case 5: // Sound settings
				screenState=5;
			
				break;

			case 6: // high scores
				screenState=6;
		
				break;

			case 7: // about
				screenState=7;
	
				textLines.removeAllElements();
				scrollOffset=0;
				// A double caret makes an empty line: the first '^' flushes the current line and
				// the second flushes the now empty buffer.
				textLines=wrapText("Chhotabheem And The Throne Of Bali ^Version no: 1.0.0 ^^Developed & Published by ^Bright Pixel Games  ^^Copyright (c) 2012, All rights reserved. ^www.brightpixel.example ^info@brightpixel.example",200);
				break;
			case 8: // exit confirmation
				screenState=8;
		
				scrollOffset=0;
				textLines.removeAllElements();
                              	textLines=wrapText("DO YOU REALLY WANT ^TO EXIT ?",150);
				break;

			// Starting a game goes through state 2 first, so screenState stays 2 while
			// GameCanvas.screen points at the game.
			case 10: // start or resume game
			    setState(2);
                           // With no active game, a new GameScreen starts at highestLevel. An
                           // active game keeps its level, which wraps back to 1 once it passes 4.
                           if(GameCanvas.gameActive==false){
                             try{
              GameCanvas.gameScreen = new GameScreen(canvas);
               System.out.println("*************************************");
                             GameCanvas.gameScreen.g_iLevel=highestLevel;	// Levels start at 1
                             }catch(Exception e)
                      {
                    System.out.println("error in creation game object menu class"+e);      
                      }
                             
                           }else{
                           
                           if(GameCanvas.gameScreen.g_iLevel>4)
                           GameCanvas.gameScreen.g_iLevel=1;
                           }
                          // Frees the menu images; because menuImages[9] becomes null, the next
                          // drawBackground reloads the whole set.
                          clearImages();
			         // Both branches hand over the same way: gameActive is cleared, the game
			         // screen goes to its loading page, and GameCanvas.screen is set to 1.
			         GameCanvas.gameActive=false;
                                GameCanvas.gameScreen.page = GameScreen.LOADING_PAGE;
			
				GameCanvas.screen = 1;
				
				// Menu music stops before gameplay begins.
				soundManager.stop ();
				break;

			case 11: // new high score
				screenState=11;
		
				// Gives the first key press a full window of 20 paint frames.
				cursorTimer = 20;
				break;

			case 12: // submit high Score
				screenState=12;
			
				scrollOffset=0;
				textLines.removeAllElements();
				textLines=wrapText("SUBMIT SCORE ",100);
				setRowMetrics(textLines,100);
				break;

			case 14: // Sound Acceptance
				screenState=14;	
				break;
		}
}

/**
 * Draws the current screen. Along with drawing, it counts down the multi-tap window in state 11,
 * loads and frees images lazily, and asks the sound manager to play track 0 on each frame outside
 * the splash and the sound prompt.
 */
public final void paint(Graphics g)
{
	// If not in Sound Permission Dialog then check for Music Status
	if( screenState!=14 && screenState!=0)
		if(soundManager.enabled==true)
			soundManager.play ( 0 );



	switch ( screenState )
	    {

	        // frameCounter is advanced by update: the first logo shows below 30, the second below
	        // 60, and after that only the white fill is drawn until update opens the sound prompt.
	        case 0:
			g.setColor(255,255,255);
			g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
				// The first logo is centred at a quarter of the height less 20 pixels, e.g. y 40
				// on a 240-pixel screen.
				if(frameCounter<30)
				g.drawImage(publisherLogo,GameCanvas.screenWidth >> 1, (int)(0.25*GameCanvas.screenHeight-20), Graphics.HCENTER|Graphics.TOP);
				else if(frameCounter<60)
				{
				// The first logo is released once the second one shows, so it can be collected.
				publisherLogo=null;
				g.drawImage(licensorLogo,80, -30, Graphics.TOP|Graphics.LEFT);
				}

			g.setColor(255,255,255);
			g.setColor( 0,255,0);
			break;
		case 1:

			// The splash logos are no longer needed once the intro shows.
			publisherLogo=null;
			licensorLogo=null;



			try
	                {
			  // Loaded once. A failed load is ignored and tried again on the next paint, since
			  // introImage stays null.
			  if ( introImage == null )
			  {
				    introImage = Image.createImage("/intro/intro.png");
			   }
			} catch ( Exception e ) {}

			g.setColor(255,255,255);
			g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
			g.drawImage(introImage,0,0,Graphics.TOP|Graphics.LEFT);

			break;

		// Main menu
		case 2:
			introImage = null;
			drawBackground(g);
                        // Slots 0 and 5 reload on every menu paint so a change to hasSavedGame
                        // shows at once; this also replaces the play art that drawBackground put
                        // there.
                        try{
				if(hasSavedGame==true){
			menuImages[0] =null;
			menuImages[5]=null;
                       menuImages[0] = Image.createImage("/intro/Menu/resume.png");
                       menuImages[5] = Image.createImage("/intro/Menu/resume1.png");
			}else{
			menuImages[0] =null;
			menuImages[5]=null;
                        menuImages[0] = Image.createImage("/intro/Menu/play_text01.png");
                        menuImages[5] = Image.createImage("/intro/Menu/play_text02.png");
			}
                      }catch(Exception e)
                      {
               System.out.println("Cannot load Resume or start");
                      }
                        System.out.println("Value of g_bnewGame "+GameScreen.firstRun);
		// Rows stack down from 23% of the height in steps of 12.93%, centred at 64.58% of the
		// width; on a 320 by 240 screen, row 2 sits at x 206, y 117. Row 2 is left to the sound
		// branch below, which uses slot 7 while sound is off and slot 2 while it is on.
		for(int iCount=0;iCount<5;iCount++)
                    {
			System.out.println(" "+iCount);
                        if(iCount!=2)
			g.drawImage(menuImages[iCount], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(iCount)) , Graphics.HCENTER|Graphics.TOP);
			if(soundManager.enabled==false)
{
			g.drawImage(menuImages[7], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(2)) , Graphics.HCENTER|Graphics.TOP);
			}else{
			g.drawImage(menuImages[2], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(2)) , Graphics.HCENTER|Graphics.TOP);
			}
			// The pressed row's highlighted image is drawn over its normal one; update sets
			// selectedItem on pointer press and clears it on release.
			if(selectedItem==1)
			{
			    g.drawImage(menuImages[5], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight) , Graphics.HCENTER|Graphics.TOP);
			}
			else if(selectedItem==2)
			{
			    g.drawImage(menuImages[6], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight) , Graphics.HCENTER|Graphics.TOP);
			}
			else if(selectedItem==3)
			{
					// 31 means sound was off when the row was pressed, so the on label shows the
					// state the tap will switch to.
					if(selectedSubItem==31)
					 g.drawImage(soundOnImage, (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(2)) , Graphics.HCENTER|Graphics.TOP);
					 else
					  g.drawImage(soundOffImage, (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(2)) , Graphics.HCENTER|Graphics.TOP);
                            g.drawImage(menuImages[7], 2*GameCanvas.screenWidth,2*GameCanvas.screenHeight , Graphics.HCENTER|Graphics.TOP);
			}
			else if(selectedItem==4)
			{
			    g.drawImage(menuImages[8], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(3)) , Graphics.HCENTER|Graphics.TOP);
			}
			else if(selectedItem==5)
			{
			    g.drawImage(menuImages[9], (int)(0.6458*GameCanvas.screenWidth), (int)(0.2300*GameCanvas.screenHeight+0.1293*GameCanvas.screenHeight*(4)) , Graphics.HCENTER|Graphics.TOP);
			}
                    }
			    
			// Resets the clip to the whole screen before the soft key label is drawn.
			g.setClip(0,0,GameCanvas.screenWidth ,GameCanvas.screenHeight);
			g.setColor(255,255,255);
			// Left soft key; a press in the bottom-left 50-pixel corner opens the exit
			// confirmation.
			drawSoftKeyLeft(g,"EXIT");

			break;




		case 3:	// instructions
			drawBackground(g);
			g.drawImage(instructionsBackground,100,20,Graphics.TOP|Graphics.LEFT);
			g.drawImage(menuImages[1],220,33,Graphics.HCENTER|Graphics.TOP);
			System.out.println();
                               
                        // Instructions page: 11 lines per page, 12 pixels apart, left-aligned at x
                        // 113 with the first line at y 58, because drawTextList moves x left by 7
                        // and y down by 20.
                        drawTextList(g,textLines,11,12,120,38,scrollOffset);
			drawSoftKeyRight (g, "BACK");
			break;

			case 4:
			drawBackground(g);
			g.drawImage(instructionsBackground,56,50,Graphics.HCENTER|Graphics.TOP);
			g.drawImage(menuImages[1],145,55,Graphics.HCENTER|Graphics.TOP);
			drawSoftKeyRight (g, "BACK");
			break;

		case 5: // Sound Settings
		    drawBackground(g);
			g.drawImage(instructionsBackground,30,50,Graphics.TOP|Graphics.LEFT);
			g.drawImage(menuImages[2],150,80,Graphics.HCENTER|Graphics.TOP);
			// The sound art loads on the first visit to this screen; soundIconSmall being non-null
			// marks it as loaded.
			if(soundIconSmall==null)
			{
			try {
				volumeBar = Image.createImage("/intro/sound_02.png");
				soundIconSmall=Image.createImage("/intro/sound_00.png");
			} catch ( IOException ex ) {
				ex.printStackTrace();
			}
			}

			g.drawImage(soundIconSmall,40,150, Graphics.TOP|Graphics.LEFT);
			// volumeX is 44 pixels left of centre and volumeY is a quarter of the height; the
			// label and the mute text are placed relative to them.
			int volumeX = (GameCanvas.screenWidth >> 1) - 44,
		    volumeY = (GameCanvas.screenHeight >> 1) >> 1;
		    
			// A volume of 1 is the muted value that the decrease key leaves, and it shows as 0%.
			if( soundManager.volume ==1 )
				fonts[2].drawText (g, "VOLUME (" + "0" + "%)", volumeX + 20, volumeY + 115, Graphics.TOP|Graphics.LEFT, true);
			else 	fonts[2].drawText (g, "VOLUME (" + soundManager.volume + "%)", volumeX + 20, volumeY + 115, Graphics.TOP|Graphics.LEFT, true);
			g.setColor(0,0,0);
			// One 16-pixel step is drawn per full ten percent: volume 30 gives bars at x 40, 56
			// and 72, while volume 1 gives a bound of -1 and draws none.
			for (int i = 0; i<= soundManager.volume/10 -1;++i)
			g.drawImage(volumeBar,40+(i<<4),150, Graphics.TOP|Graphics.LEFT);
			// The outline marks the selected row: 0 is the volume bar, 1 is the mute toggle.
			if(GameCanvas.soundSettingsRow==0)
		    g.drawRect(38,125,165,70);
	        else
		if(GameCanvas.soundSettingsRow==1)
		    g.drawRect(volumeX+35,215,65,20);
			if(soundManager.enabled == true)
			fonts[2].drawText (g, "MUTE OFF", volumeX + 70, volumeY +140, Graphics.HCENTER|Graphics.TOP, true);
			else
			{
			 fonts[2].drawText (g, "MUTE ON", volumeX + 70, volumeY +140, Graphics.HCENTER|Graphics.TOP, true);
			soundManager.volume = 0;
			}
                        drawSoftKeyRight(g,"BACK");
			break;

	    case 6: // High Scores
			drawBackground(g);
			g.drawImage(instructionsBackground,100,20,Graphics.TOP|Graphics.LEFT);
		    g.drawImage(menuImages[4],220,33,Graphics.HCENTER|Graphics.TOP);
			drawSoftKeyRight (g, "BACK");
			drawHighScores(g);
		    break;


		case 7: // Credits
			drawBackground(g);
			g.drawImage(instructionsBackground,100,20,Graphics.TOP|Graphics.LEFT);
		    g.drawImage(menuImages[3],220,33,Graphics.HCENTER|Graphics.TOP);
			// About text: 12 lines per page, 13 pixels apart, centred on x 223 with the first line
			// at y 60, because drawTextList centres in states 7 and 8.
			drawTextList(g,textLines,12,13,230,40,scrollOffset);
			drawSoftKeyRight (g, "BACK");
		    break;

		case 8:
			drawBackground(g);
		    g.drawImage(instructionsBackground,110,30,Graphics.TOP|Graphics.LEFT);
			drawTextList(g,textLines,13,12,250,(GameCanvas.screenHeight >> 1)-30,scrollOffset);
			drawSoftKeyLeft (g, "YES");
			drawSoftKeyRight (g, "");
		    break;

	    case 11: //high score name entry
		try
		{
		 // Name entry can come straight after a game, when clearImages has emptied these, so it
		 // reloads only the two images it draws and ignores load errors.
		 if(titleBackground==null)
		  titleBackground = Image.createImage("/intro/Menu/title_screen_bg.png");
		if(instructionsBackground==null)
		 instructionsBackground = Image.createImage("/intro/Menu/instructions_text_bg.png");
		}
		catch(Exception e)
		{}
		g.drawImage(titleBackground,0,0,Graphics.TOP|Graphics.LEFT);
			g.drawImage(instructionsBackground,100,30,Graphics.TOP|Graphics.LEFT);

			// The multi-tap window counts down once per paint while there is room for another
			// character; at 0, the next press of the same key appends a character instead of
			// cycling.
			if ( nameBuffer.length() < 8 && cursorTimer > 0 )
			{
				cursorTimer--;

			}
			fonts[2].drawText (g, "YOU HAVE A NEW", (GameCanvas.screenWidth >> 1) + 25, GameCanvas.screenHeight >> 2, Graphics.HCENTER|Graphics.TOP, true);
	 		fonts[2].drawText (g, "HIGH SCORE ...", (GameCanvas.screenWidth >> 1) + 25, (GameCanvas.screenHeight >> 2)+18, Graphics.HCENTER|Graphics.TOP, true);
                    fonts[2].drawText (g, "ENTER YOUR NAME", (GameCanvas.screenWidth >> 1) + 25, (GameCanvas.screenHeight >> 2) + 48-12, Graphics.HCENTER|Graphics.TOP, true);
                        fonts[2].drawText (g, "LESS THAN 8 CHARCTER", (GameCanvas.screenWidth >> 1) + 25, (GameCanvas.screenHeight >> 2) + 48+10, Graphics.HCENTER|Graphics.TOP, true);
			fonts[2].drawText (g, nameBuffer.toString().toUpperCase(), (GameCanvas.screenWidth >> 1), (GameCanvas.screenHeight >> 2) + 60+14, Graphics.TOP|Graphics.LEFT, true);

    		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            g.setColor(0x61cbf8);
            g.drawRect((GameCanvas.screenWidth >> 1)-20, (GameCanvas.screenHeight >> 2)+40+28, 96, 25);

            // A name from the form with eight or more characters is discarded and shown empty,
            // matching the limit stated on screen.
            if(NameEntryScreen.playerName.length()<8)
            g.drawString(NameEntryScreen.playerName, (GameCanvas.screenWidth >> 1)-20, (GameCanvas.screenHeight >> 2)+40+29, Graphics.TOP|Graphics.LEFT);
            else
            {
                    NameEntryScreen.playerName="";
                      g.drawString(NameEntryScreen.playerName, (GameCanvas.screenWidth >> 1)-45, (GameCanvas.screenHeight >> 2)+40+29, Graphics.TOP|Graphics.LEFT);
            }


	drawSoftKeyLeft (g, "");
	    drawSoftKeyRight (g, "CANCEL");

		break;

	    case 12: // Submit to high scores network
			drawBackground(g);
		drawTextList(g,textLines,7,15,(GameCanvas.screenWidth >> 1)+(GameCanvas.screenWidth >> 3),(GameCanvas.screenHeight >> 1)+(GameCanvas.screenHeight >> 4),scrollOffset);
			drawSoftKeyLeft (g, "");
			drawSoftKeyRight (g, "CANCEL");
		break;

			case 14:
                                         // The sound prompt uses plain Graphics text; "Yes" sits
                                         // in the bottom-left corner, where a tap turns sound on.
                                         g.setColor ( 0xe9,0xbc,0x68);
                                        g.fillRect ( 0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight );
                                        g.setColor ( 0, 0, 0 );

                                            g.drawString("Enable Sound?", GameCanvas.screenWidth/2, GameCanvas.screenHeight/2,
                                                                    Graphics.HCENTER | Graphics.TOP);
                                            g.drawString("Yes", 0, GameCanvas.screenHeight,
                                                                    Graphics.LEFT | Graphics.BOTTOM);					
                                            g.drawString("", GameCanvas.screenWidth, GameCanvas.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                                            System.out.println("Initializing SOUNDENABLE_PAGE");
				break;
	        }
}

	/**
	 * Clears to white and loads all menu art the first time or after clearImages. It then draws
	 * the title background, and on the main menu also the menu panel and the standing figure. Load
	 * errors are printed and drawing continues.
	 */
	private static void drawBackground (Graphics g)
	{
	    //clear the screen
		g.setColor( 255,255,255);
		g.fillRect(0,0, GameCanvas.screenWidth, GameCanvas.screenHeight);

	    try
	    {

			// menuImages[9] is assigned near the end of the set, so it is still null after any
			// earlier load failure, and the whole set is tried again on the next call.
			if ( menuImages[9]==null)
			{

				 //holder menu bg
			    menuBackground = Image.createImage("/intro/Menu/menu-bg1.png");
System.out.println("1");
				//title screen background
		        titleBackground = Image.createImage("/intro/Menu/title_screen_bg.png");
System.out.println("2");
			    //blueprint : Bheem Standing
                bheemImage = Image.createImage("/intro/Menu/bheem.png");
System.out.println("3");
			    //blueprint : paper
		        instructionsBackground = Image.createImage("/intro/Menu/instructions_text_bg.png");
System.out.println("4");

			    //menu items
			    //normal
				menuImages[0] = Image.createImage("/intro/Menu/play_text01.png");
System.out.println("1");
				menuImages[1] = Image.createImage("/intro/Menu/instructions_text01.png");
System.out.println("2");
				menuImages[2] = Image.createImage("/intro/Menu/sound_text01.png");
				menuImages[3] = Image.createImage("/intro/Menu/about_text01.png");
				menuImages[4] = Image.createImage("/intro/Menu/topscore_text01.png");

				//highlighted
				menuImages[5] = Image.createImage("/intro/Menu/play_text02.png");
				menuImages[6] = Image.createImage("/intro/Menu/instructions_text02.png");
				menuImages[7] = Image.createImage("/intro/Menu/sound_text02.png");
				menuImages[8] = Image.createImage("/intro/Menu/about_text02.png");
				menuImages[9] = Image.createImage("/intro/Menu/topscore_text02.png");
			    		 //Sound on and off button text
				soundOnImage = Image.createImage("/intro/Menu/sound_on.png");
				soundOffImage = Image.createImage("/intro/Menu/sound_off.png");
			}

 		}
		catch ( Exception e ) { System.out.println("" + e); }

		backgroundDraws++;
		g.drawImage(titleBackground,0,0,Graphics.TOP|Graphics.LEFT);

		if(screenState==2)
		{
		 // On a 320 by 240 screen the panel's top-left corner lands at (151, 32) and the figure at
		 // y 85.
		 g.drawImage(menuBackground,(int)(0.4733*GameCanvas.screenWidth),(int)(0.1356*GameCanvas.screenHeight), Graphics.TOP|Graphics.LEFT);
		 g.drawImage(bheemImage,0,(int)(0.3562*GameCanvas.screenHeight), Graphics.TOP|Graphics.LEFT);
		}
	}

private static int scrollOffset;

/**
 * Handles input for the current state, reading the key bit mask and the pointer flags from
 * GameCanvas, and drives the splash timing through frameCounter. Transitions go through setState,
 * and handled pointer events are consumed by clearing their flag.
 */
public final void update()
{

	// GameCanvas.keysDown holds a bit mask of the keys pressed this frame
   switch(screenState)
   {
	case 0:

          // Splash timeline in update calls: calls 1 to 4 do nothing, call 5 loads the scores and
          // level, call 6 loads the fonts, calls 7 to 60 only wait, and the first call past 60
          // opens the sound prompt. Errors in any step are swallowed.
          frameCounter++;
          try{
          if(frameCounter==1 || frameCounter==2 || frameCounter==3 || frameCounter==4)
               {
		return;
               }
          else 
            if(frameCounter==5)
            {  
		   // The font array is created here, one call before its fonts load, so loadFont can test
		   // each slot for null.
		   fonts = new BitmapFont[5];
			    highScores = new HighScoreStore("Template");
			    highScores.load();
			    // A stored level of 0 or less means there is no progress, so both the store and
			    // highestLevel start at 1.
			    if(highScores.level>0)
			{
			highestLevel=highScores.level;
				
			}
				else 
                                {
			        highScores.level =1;	
			        highestLevel = 1;
                                }
	     }
	       else
	     if(frameCounter==6)
	   {  

	int index;
		  Image.createImage ("/intro/au.png");
		          Image.createImage ("/intro/ad.png");
		
		// Each glyph row holds x, y, width and height in that order, as the loop below unpacks
		// them; widths and heights are narrowed to bytes.
		short[][] glyphs = loadFontData("/intro/menufont.cpl");
		

		int[] glyphX = new int[glyphs.length], glyphY = new int[glyphs.length];
		byte[] glyphWidth = new byte[glyphs.length];
                byte[]                  glyphHeight= new byte[glyphs.length];
		for (index=0; index<glyphs.length; ++index)
		{
			glyphX[index] = glyphs[index][0];
			glyphY[index] = glyphs[index][1];
			
			glyphWidth[index] = (byte)glyphs[index][2];
			glyphHeight[index] = (byte)glyphs[index][3];
		}
		// Fonts 0 and 1 share one set of glyph metrics but use different strip images.
		loadFont (1, "/intro/menufont1.png", (byte)17, (byte)5, new byte[] { }, glyphWidth, glyphHeight, glyphX, glyphY, (byte)36, (byte)0);
		loadFont (0, "/intro/menufont.png", (byte)17, (byte)5, new byte[] { }, glyphWidth, glyphHeight, glyphX, glyphY, (byte)36, (byte)0);
		
		// The arrays are rebuilt rather than reused because the description font's glyph count can
		// differ.
		glyphs = loadFontData("/intro/menu_description.cpl");

		glyphX = new int[glyphs.length];
		glyphY = new int[glyphs.length];
		glyphWidth = new byte[glyphs.length];
    	glyphHeight= new byte[glyphs.length];
		
		for (index=0; index<glyphs.length; ++index)
		{
			glyphX[index] = glyphs[index][0];
			glyphY[index] = glyphs[index][1];
			
			glyphWidth[index] = (byte)glyphs[index][2];
			glyphHeight[index] = (byte)glyphs[index][3];
		}
loadFont (2, "/intro/menudescriptionfont.png", (byte)8, (byte)4, new byte[] { }, glyphWidth, glyphHeight, glyphX, glyphY, (byte)36, (byte)2);

	
	loadFont (3, "/intro/textfont.png", (byte)8, (byte)4, new byte[] { }, new byte[] { }, new byte[] {13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13,
                                13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13,
                                13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13,
                                13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13}, new int[] { }, new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, (byte)36, (byte)2);

	        loadFont (4, "/intro/Font_strip.png", (byte)8, (byte)4, new byte[] { '0','1','2','3','4','5','6','7','8','9' }, new byte[] {}, new byte[] { }, new int[] { }, new int[] { 12, 12, 12, 12, 12, 12, 12, 12, 12, 12 }, (byte)36, (byte)2);

          }
   	      	else
	    if(frameCounter>60)
               {


                 // frameCounter restarts at 0 so the intro state's count begins fresh.
                 setState(14);
                                frameCounter = 0;
               }
            
         }
       catch(Exception e)
       {
          
       }

	 break;
    case 1:
	 // A key in mask 0x4020 or a pointer press moves from the intro to the menu.
	 if ((GameCanvas.keysDown & 0x4020) != 0 )

		    setState ( 2 );

	    if(GameCanvas.pointerDown)
	    {
	      GameCanvas.pointerDown=false;
	      setState ( 2 );
	    }

       frameCounter++;
			if(frameCounter>10)
			frameCounter=0;
	break;

		case 2: // Main Menu
//check if keys are pressed
				 introImage = null;
		    // Masks 0x404 and 0x4 move up and 0x900 and 0x100 move down, wrapping over the five
		    // rows: up from row 0 goes to row 4.
		    if ((GameCanvas.keysDown & 0x404) != 0 || (GameCanvas.keysDown & 0x4) != 0 )
				{
			 menuIndex--;

			if ( menuIndex < 0 )
			menuIndex = menuLabels.length - 1;

				}
				else if ((GameCanvas.keysDown & 0x900) != 0 || (GameCanvas.keysDown & 0x100) != 0 )
				{
			 menuIndex++;

			if ( menuIndex > menuLabels.length - 1 )
			menuIndex = 0;
				}


		    // Mask 0x4020 or 0x10000 activates the row in menuIndex.
		    if ((GameCanvas.keysDown & 0x4020) != 0 || (GameCanvas.keysDown & 0x10000) != 0 )
				{

				// Row 0 starts or resumes play; the panel image is dropped here, and setState(10)
				// frees the rest.
				switch ( menuIndex )
				{

                                          case 0: //Resume / Start
                                               menuBackground=null;
                                               setState ( 10 );
                                          break;
					case 1: //Instructions
					     setState (3);
					break;

					case 2: //sound settings
					     setState (5);
					break;

					case 3: //credits
					setState (7);
					break;
					case 4: //highscores
					setState (6);
					break;
				}
            }
/*
Drag and release event
*/
	if ( GameCanvas.pointerDown )
	{
		// A pointer press only highlights a row through selectedItem; the action runs on release.
		// A press in the bottom-left corner opens the exit confirmation at once.
		GameCanvas.pointerDown = false;

		// Hit boxes follow the drawing grid: row i is centred at 64.58% of the width and starts at
		// 23% + i × 12.93% of the height. Row 0 spans 30 pixels either side, from 15 above its top
		// to 20 below it; rows 1 to 4 start 10 pixels above their top. Row 1 is 50 pixels wide on
		// each side and row 4 only 20. On 320 by 240, row 0 covers x 176–236 and y 40–75.
		if(GameCanvas.pointerX >= (int) ((0.6458*GameCanvas.screenWidth)-30) && GameCanvas.pointerX <= (int)(0.6458*GameCanvas.screenWidth)+30 && GameCanvas.pointerY >= (int)(0.2300*GameCanvas.screenHeight)-15 && GameCanvas.pointerY <= (int)((0.2300*GameCanvas.screenHeight))+20)
			{
				selectedItem = 1 ;
			}
		else if(GameCanvas.pointerX >= (int) ((0.6458*GameCanvas.screenWidth)-50) && GameCanvas.pointerX <= (int)(0.6458*GameCanvas.screenWidth)+50 && GameCanvas.pointerY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight - 5)) && GameCanvas.pointerY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight ))+20))
			{
				selectedItem = 2 ;
			}
		else if(GameCanvas.pointerX >= (int) ((0.6458*GameCanvas.screenWidth)-30) && GameCanvas.pointerX <= (int)(0.6458*GameCanvas.screenWidth)+30 && GameCanvas.pointerY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight*2 - 5)) && GameCanvas.pointerY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight*2))+20))
			{
			    selectedItem = 3 ;
				// The sub item records the sound state at press time, so paint can show the label
				// the release will switch to.
				if(soundManager.enabled==false)
				{
				  selectedSubItem = 31;
				}
				else if(soundManager.enabled==true)
				{
				  selectedSubItem = 32;
				}
			}
		else if(GameCanvas.pointerX >= (int) ((0.6458*GameCanvas.screenWidth)-30) && GameCanvas.pointerX <= (int)(0.6458*GameCanvas.screenWidth)+30 && GameCanvas.pointerY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight*3 - 5)) && GameCanvas.pointerY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight*3))+20))
			{
				selectedItem = 4 ;
			}
		else if(GameCanvas.pointerX >= (int) ((0.6458*GameCanvas.screenWidth)-20) && GameCanvas.pointerX <= (int)(0.6458*GameCanvas.screenWidth)+20 && GameCanvas.pointerY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight*4 - 5)) && GameCanvas.pointerY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight*4))+20))
			{
			    selectedItem = 5 ;
			}
		else if(GameCanvas.pointerX < 50 && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		{
			setState (8);
		}

		GameCanvas.pointerDown = false;

		return;
	}

	// On release, the action for the row under the release point runs, and the highlight is then
	// cleared whatever was hit.
	if(GameCanvas.pointerUp)
	{
		GameCanvas.pointerUp = false;
		if(GameCanvas.releaseX >= (int) ((0.6458*GameCanvas.screenWidth)-30) && GameCanvas.releaseX <= (int)(0.6458*GameCanvas.screenWidth)+30 && GameCanvas.releaseY >= (int)(0.2300*GameCanvas.screenHeight)-15 && GameCanvas.releaseY <= (int)((0.2300*GameCanvas.screenHeight))+20)
			{

			    	selectedItem = 1 ;
                                    menuBackground=null;
                                
					setState(10);
			}
		else if(GameCanvas.releaseX >= (int) ((0.6458*GameCanvas.screenWidth)-50) && GameCanvas.releaseX <= (int)(0.6458*GameCanvas.screenWidth)+50 && GameCanvas.releaseY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight - 5)) && GameCanvas.releaseY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight ))+20))
			{
				selectedItem = 2 ;
				setState (3);
			}
		else if(GameCanvas.releaseX >= (int) ((0.6458*GameCanvas.screenWidth)-30) && GameCanvas.releaseX <= (int)(0.6458*GameCanvas.screenWidth)+30 && GameCanvas.releaseY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight*2 - 5)) && GameCanvas.releaseY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight*2))+20))
			{
			    // Tapping the sound row toggles sound directly; turning it off also stops
			    // playback.
			    selectedItem = 3 ;

				if(soundManager.enabled==false)
				{
				  soundManager.enabled =true;

				}
				else {
				soundManager.enabled  = false;

	              soundManager.stop();
}
                            }
		else if(GameCanvas.releaseX >= (int) ((0.6458*GameCanvas.screenWidth)-30) && GameCanvas.releaseX <= (int)(0.6458*GameCanvas.screenWidth)+30 && GameCanvas.releaseY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight*3 - 5)) && GameCanvas.releaseY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight*3))+20))
			{
				selectedItem = 4 ;
				setState (7);
			}
		else if(GameCanvas.releaseX >= (int) ((0.6458*GameCanvas.screenWidth)-20) && GameCanvas.releaseX <= (int)(0.6458*GameCanvas.screenWidth)+20 && GameCanvas.releaseY >= (int)(0.2300*GameCanvas.screenHeight -5+ (0.1293*GameCanvas.screenHeight*4 - 5)) && GameCanvas.releaseY <= (int)((0.2300*GameCanvas.screenHeight +(0.1293*GameCanvas.screenHeight*4))+20))
			{
			    selectedItem = 5 ;
				setState (6);
			}

			selectedItem = 0;
			selectedSubItem = 0;
		return;
	}



		break;
		case 3: // Instructions/
          	// Masks 0x400 or 0x4 page up to page 0. Masks 0x800 or 0x100 page down while
          	// scrollOffset < (lines − 1) / itemsPerPage: with 25 lines at 11 per page the limit is
          	// 24 / 11 = 2, so pages 0 to 2 can be reached.
          	if (  ((GameCanvas.keysDown & 0x400) != 0 || (GameCanvas.keysDown & 0x4) != 0) && scrollOffset!=0 )
	     		{
				--scrollOffset;

	     		}
			if (  (GameCanvas.keysDown & 0x800) != 0 || (GameCanvas.keysDown & 0x100) != 0 )
          	if( scrollOffset<(textLines.size()-1)/itemsPerPage)
	     		{
				++scrollOffset;

	     		}

				if ( (GameCanvas.keysDown & 0x10000) != 0)
		    {
		    setState ( 2 );
		    }

		    if ( GameCanvas.pointerDown )
		    {
				GameCanvas.pointerDown = false;

		// A tap in the bottom-right 50-pixel corner, where BACK is drawn, returns to the menu.
		if(GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		{
			setState(2);
		}
		    }

		    break;

		case 4: // Story
				if ((GameCanvas.keysDown & 0x10000) != 0)
		    {
		    setState ( 2 );
		    }
		    break;

		case 5: // Sound settings

	  	    // Row 0 only: masks 0x2000 or 0x40 raise the volume by 10, up to 100, and turn sound
	  	    // on. From the muted value 1, the extra 9 first restores a multiple of ten, so one
	  	    // press gives 20.
	  	    if( ((( GameCanvas.keysDown & 0x2000) != 0 || (GameCanvas.keysDown & 0x40) != 0) && GameCanvas.soundSettingsRow==0))
		     {
		       if(!soundManager.enabled)
		       {
			soundManager .enabled = true;

			}
			System.out.println("SOUND "+soundManager.enabled);
			if(soundManager.volume==1)
			    soundManager . volume = soundManager . volume + 9;
                  	 if ( soundManager.volume < 100 )
                  	  {
		                soundManager.enabled = true;
		                soundManager.volume += 10;
		            }

		            soundManager.applyVolume ();
                   }

		    // Masks 0x1000 or 0x10 lower the volume by 10. Reaching 0 or less stores 1, stops
		    // playback and turns sound off, so 10 becomes 0 and then 1.
		    if(( (( GameCanvas.keysDown & 0x1000) != 0 || (GameCanvas.keysDown & 0x10) != 0) && GameCanvas.soundSettingsRow==0))
                    {
                        if ( soundManager.volume > 0 )
	               {
	                  soundManager.volume -= 10;
	               }

                       if ( soundManager.volume <= 0 )
                       {
 	                  soundManager.volume = 1;
			  soundManager.stop();
	                  soundManager.enabled = false;
                       }

		       soundManager.applyVolume ();
                    }

		    // Masks 0x400 or 0x4 select row 0 and 0x800 or 0x100 select row 1; the row is kept in
		    // GameCanvas, so it survives leaving this screen.
		    if( (( GameCanvas.keysDown & 0x400) != 0 || (GameCanvas.keysDown & 0x4) != 0) && GameCanvas.soundSettingsRow==1)
		     {
			 GameCanvas.soundSettingsRow = 0;
		     }
		     if(( (( GameCanvas.keysDown & 0x800) != 0 || (GameCanvas.keysDown & 0x100) != 0) && GameCanvas.soundSettingsRow==0))
		          {
				GameCanvas.soundSettingsRow = 1;
			}

		// On row 1, mask 0x4020 flips sound on or off; turning it on always restarts at 10
		// percent.
		if ( (GameCanvas.keysDown & 0x4020) != 0 && (GameCanvas.soundSettingsRow == 1))
		{
			soundManager.enabled = !soundManager.enabled;

                    if ( soundManager.enabled )
                    {
                        soundManager.volume = 10;
                        soundManager.applyVolume ();
			
                    }
                    else
                    {
                        soundManager.stop();    // Disable
                        soundManager.applyVolume ();
                    }
		}

		if ( (GameCanvas.keysDown & 0x10000) != 0 )
		{
		    setState ( 2 );
		}

		    if ( GameCanvas.pointerDown )
		    {
		// The back corner here is 30 pixels wide and 60 tall, unlike the 50 by 50 corner on the
		// other screens.
		if(GameCanvas.pointerX > GameCanvas.screenWidth - 30 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 60)
		{
			setState(2);
		}

		    }

		    break;

		case 6: // high scores
				if ((GameCanvas.keysDown & 0x10000) != 0)
		    {
		    setState ( 2 );
		    }

			   if ( GameCanvas.pointerDown )
		    {

		if(GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		{
			setState(2);
		}

		    }

		    break;

	    case 7: // Credits
				if ((GameCanvas.keysDown & 0x10000) != 0)
		    {
		    setState ( 2 );
		    }
		    if ( GameCanvas.pointerDown )
		    {

		if(GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		{
			setState(2);
		}

		    }
		    break;

	    case 8: // exit confirmation

			if ( (GameCanvas.keysDown & 0x10000) != 0 )
		    {
		    setState ( 2 );
		    }

		    // Mask 0x8000 confirms the exit. If a game is active and has reached a higher level,
		    // that level goes into both highestLevel and the store; the sound choice is copied in
		    // before GameCanvas.quit().
		    if ( (GameCanvas.keysDown & 0x8000) != 0 )
		    {
		        // If Player is playing then save progress
                		          if(GameCanvas.gameActive==true)
                        {
                                    if (GameCanvas.gameScreen.g_iLevel > highestLevel )
                                {
                                    highScores.level = highestLevel = GameCanvas.gameScreen.g_iLevel;
                                }
                        }
                   
						
					
					    // Store Music State into Permanent Storage
			    highScores.musicOn = soundManager.enabled;

		    	    GameCanvas.quit (); // Exit the game
		    }

				if ( GameCanvas.pointerDown )
				{

		    // A bottom-left tap (YES) follows the same confirm path; a bottom-right tap returns to
		    // the menu.
		    if(GameCanvas.pointerX < 50 && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
			{
                               // If Player is playing then save progress
                          if(GameCanvas.gameActive==true)
                        {
                                    if (GameCanvas.gameScreen.g_iLevel > highestLevel)
                                {
                                    highScores.level = highestLevel = GameCanvas.gameScreen.g_iLevel;
                                }
                        }				
			    highScores.musicOn = soundManager.enabled;
			    GameCanvas.quit (); // Exit the game
			}
			if(GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
			{
				setState(2);
			}

        }

					    		    break;

		case 11: // high score name entry

				if ( GameCanvas.pointerDown )
		    {

                    System.out.println();
		    // A bottom-left tap submits the name typed in the form; this skips the upload prompt
		    // and returns to the menu, and nothing happens while that name is empty.
		    if(GameCanvas.pointerX < 50 && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		    {
		    		System.out.println(playerName+" g_iPlayerPosition "+NameEntryScreen.playerName);
				
                    if(NameEntryScreen.playerName.length()>0)
		    	{
                                 		      	playerName = NameEntryScreen.playerName;
                                        		NameEntryScreen.playerName = "";
				highScores.insertScore(
						scoreRank, playerScore, playerName );

				setState (2);	// Go back to Main Menu
			}
		    }
		    else if(GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		    {
				nameBuffer.setLength(0);
				setState(2);
		    }
			else if(GameCanvas.pointerX >= (GameCanvas.screenWidth>>1)-50 && GameCanvas.pointerX < (GameCanvas.screenWidth>>1)+60 && GameCanvas.pointerY >= (GameCanvas.screenHeight>>2)+64-10 && GameCanvas.pointerY < (GameCanvas.screenHeight>>2)+64+50)
			{
                               
	// A tap on the name box, from 50 pixels left of centre to 59 right and from 54 to 113 pixels
	// below the quarter height, puts the NameEntryScreen form on the display.
	Display.getDisplay(GameCanvas.midlet).setCurrent(new NameEntryScreen(0).getForm());
      
					GameCanvas.pointerDown = false;
			}

			GameCanvas.pointerDown = false;
		}

					// Confirming with mask 0x4020 requires bit 0x20 to be clear, because that bit
					// is also digit key 5 below. The buffer then goes into the table and state 12
					// offers an upload.
					if ( (GameCanvas.keysDown & 0x4020) != 0 &&
                                                
                             (GameCanvas.keysDown & 0x20) == 0 )
						if( nameBuffer.length() >0)
					{

			playerName = nameBuffer.toString();
			nameBuffer.setLength(0);
			highScores.insertScore(
				scoreRank, playerScore, playerName );
		    setState ( 12 );
			System.out.println(playerName+" g_iPlayerPosition "+scoreRank);			
					}



		    if ( (GameCanvas.keysDown & 0x10000) != 0 )
		    {

				nameBuffer.setLength(0);
				setState ( 2 );
		    }

			// Mask 0x8000 submits the buffer the same way.
			if ((GameCanvas.keysDown & 0x8000) != 0)
			{
				if( nameBuffer.length() >0)
				{
                
					playerName = nameBuffer.toString();
					nameBuffer.setLength(0);
					highScores.insertScore(
						scoreRank, playerScore, playerName );
		    		setState ( 12 );
					System.out.println(playerName+" g_iPlayerPosition "+scoreRank);
                   	
				}

			}


			// Mask 0x40000 deletes the last character and leaves an empty buffer alone.
			if ( (GameCanvas.keysDown & 0x40000) != 0 )
	    		{

					if ( nameBuffer.length() > 0 )
			nameBuffer.setLength(nameBuffer.length()-1);
                   

		   		 }
		
			 // Each key bit, from 0x1 for key 0 up to 0x200 for key 9, runs the same multi-tap
			 // step. A different key, or the same key after cursorTimer has run out, appends the
			 // table's first character; the same key inside the window replaces the last character
			 // with the next one. Key 2 pressed quickly gives a, then b, then c, then 2, then
			 // wraps back to a.
			 if ( (GameCanvas.keysDown & 0x1) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 0 ) || ( lastKeyIndex == 0 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 0;
				charIndex = 0;
			nameBuffer.append (key0Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key0Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key0Values[charIndex] );
		        }

			// Every press, whether it appended or cycled, reopens the 20-frame window.
			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x2) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 1 ) || ( lastKeyIndex == 1 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 1;
				charIndex = 0;
			nameBuffer.append (key1Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key1Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key1Values[charIndex] );
		        }

			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x4) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 2 ) || ( lastKeyIndex == 2 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 2;
				charIndex = 0;
			nameBuffer.append (key2Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key2Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key2Values[charIndex] );
		        }

			cursorTimer = 20;
			 }


			 if ( (GameCanvas.keysDown & 0x8) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 3 ) || ( lastKeyIndex == 3 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 3;
				charIndex = 0;
			nameBuffer.append (key3Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key3Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key3Values[charIndex] );
		        }

			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x10) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 4 ) || ( lastKeyIndex == 4 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 4;
				charIndex = 0;
			nameBuffer.append (key4Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key4Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key4Values[charIndex] );
		        }

			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x20) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 5 ) || ( lastKeyIndex == 5 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 5;
				charIndex = 0;
			nameBuffer.append (key5Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key5Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key5Values[charIndex] );
		        }

			cursorTimer = 20;
			 }


			 if ( (GameCanvas.keysDown & 0x40) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 6 ) || ( lastKeyIndex == 6 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 6;
				charIndex = 0;
			nameBuffer.append (key6Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key6Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key6Values[charIndex] );
		        }

			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x80) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 7 ) || ( lastKeyIndex == 7 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 7;
				charIndex = 0;
			nameBuffer.append (key7Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key7Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key7Values[charIndex] );
		        }

			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x100) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 8 ) || ( lastKeyIndex == 8 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 8;
				charIndex = 0;
			nameBuffer.append (key8Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key8Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key8Values[charIndex] );
		        }

			cursorTimer = 20;
			 }

			 if ( (GameCanvas.keysDown & 0x200) != 0 )
	    		{
				if ( nameBuffer.length() < 8 && ( ( lastKeyIndex != 9 ) || ( lastKeyIndex == 9 && cursorTimer == 0 ) ) )
	                {
				lastKeyIndex = 9;
				charIndex = 0;
			nameBuffer.append (key9Values[charIndex]);
			}
	                else
		       if ( nameBuffer.length() < 8 && cursorTimer > 0 )
	        	{
	                    if ( charIndex < key9Values.length - 1 )
		            ++charIndex;
	                    else
		 	    charIndex = 0;
	                    nameBuffer.setCharAt ( nameBuffer.length() - 1, key9Values[charIndex] );
		        }

			cursorTimer = 20;

			 }


		            	    break;

		case 12: // submit High Scores



            // Mask 0x8000 starts the upload thread; the finally block returns to the menu whether
            // or not starting it threw, so the menu does not wait for the upload.
            if ( (GameCanvas.keysDown & 0x8000) != 0 )
		    {

				try {
				    networkThread = new ScoreSyncThread(1);
				    networkThread.start();
				} catch (Exception ex) {
				System.out.println("error in connection "+ex);
				} finally {
		    	    setState ( 2 );
				}
		 	}
		if ( (GameCanvas.keysDown & 0x10000) != 0 )
        {
		    	setState ( 2 );
		}
			// Only 0x400 and 0x800 scroll here, with the same page limit as the instructions.
			if (   ((GameCanvas.keysDown & 0x400) != 0) && scrollOffset!=0 )
	     		{
					--scrollOffset;
	     		}
			if (  (GameCanvas.keysDown & 0x800) != 0 )
	    		{
					if( scrollOffset<(textLines.size()-1)/itemsPerPage)
					++scrollOffset;

	     		}

	if ( (GameCanvas.keysDown & 0x10000) != 0 )
    {

				setState ( 2 );
    }

		    break;

// Mask 0x10000 declines sound and mask 0x8000 accepts it at volume 100; either one then shows the
// intro.
case 14:
       
	    // sound enable prompt
	    if ( (GameCanvas.keysDown & 0x10000) != 0 )
	    {
		soundManager.enabled = false;
		soundManager.volume = 0;
	    setState ( 1 );
			
	    }
		    else
	    if ( (GameCanvas.keysDown & 0x8000) != 0 )
	    {
	     soundManager.enabled = true;
			soundManager.volume = 100;
		setState ( 1 );
			}



				// While a sound row press is pending, pointer input here is ignored.
				if(selectedItem==3)
			return;

	    // Taps mirror the keys: bottom-left turns sound on and bottom-right turns it off.
	    if ( GameCanvas.pointerDown )
	    {
	    		    System.out.println();
		if(GameCanvas.pointerX < 50 && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		{
				soundManager.enabled = true;
				soundManager.volume = 100;
			setState (1);
		}
		else if(selectedItem!=3 &&            GameCanvas.pointerX > GameCanvas.screenWidth - 50 && GameCanvas.pointerX < GameCanvas.screenWidth && GameCanvas.pointerY > GameCanvas.screenHeight - 50)
		{
				soundManager.enabled = false;
				soundManager.volume = 0;
			setState(1);
		}

		GameCanvas.pointerDown = false;

		return;
	    }
                break;

	}
}

/**
 * Draws one page of the lines in v with bitmap font 3, starting at line page × linesPerPage, 20
 * pixels below y and lineSpacing apart. It also stores linesPerPage and the final y in static
 * fields, which update reads for the scroll limit.
 */
private static void drawTextList ( Graphics g, Vector v, int linesPerPage, int lineSpacing, int x, int y, int page )
{
	int lineIndex = page * linesPerPage;

	itemsPerPage = linesPerPage;
	textY = y + 20;


	g.setColor(0xff,0x00,0x00);
	g.setFont(font);
	if(lineIndex+linesPerPage < v.size() )
	{
		for ( int i = lineIndex; i < lineIndex + linesPerPage; ++i )
		{



                        // Exit and about text is centred on x − 7; other lists are left-aligned at
                        // x − 7.
                        if(screenState==7 || screenState==8)
                        fonts[3].drawText ( g, v.elementAt(i).toString(), x-7, textY, Graphics.HCENTER|Graphics.TOP, true );
                        else
			fonts[3].drawText ( g, v.elementAt(i).toString(), x-7, textY, Graphics.TOP|Graphics.LEFT, true );

			textY += lineSpacing;

		}
	}
	else
	{
		for ( int i = lineIndex; i < v.size(); ++i )
		{

                if(screenState==7 || screenState==8)
                fonts[3].drawText ( g, v.elementAt(i).toString(), x-7, textY, Graphics.HCENTER|Graphics.TOP, true );
                else
		fonts[3].drawText ( g, v.elementAt(i).toString(), x-7, textY, Graphics.TOP|Graphics.LEFT, true );
		textY += lineSpacing;
		}
	}
}

/**
 * Reads a glyph table resource: two shorts give the row count and the values per row, then the
 * rows follow as big-endian shorts, one row at a time. Counts 2 and 4, for example, are followed
 * by eight shorts forming two rows of four.
 */
private static short[][] loadFontData(String location) throws IOException
	{
		// The resource is looked up through String's class, and the leading '/' in each path makes
		// it absolute.
		DataInputStream dis=new DataInputStream("".getClass().getResourceAsStream(location));
		
		int glyphCount,valuesPerGlyph;
		
		glyphCount=dis.readShort();
		valuesPerGlyph=dis.readShort();
		
		short data[][]=new short[glyphCount][valuesPerGlyph];
		for(int glyph=0; glyph<glyphCount; glyph++)
		   for(int value=0; value<valuesPerGlyph; value++)
		      data[glyph][value]=dis.readShort();
		dis.close();
	  
		return data;
	
	}
	 /**
	  * Drops the menu images so they can be collected during play; drawBackground reloads them all
	  * because slot 9 becomes null. The sound screen art and the on/off labels stay loaded.
	  */
	 public static void clearImages()
        {
        	 
        	 	 
        	 menuBackground=null;
 System.out.println("1");
				//title screen background
		        titleBackground=null;
System.out.println("2");
			    //blueprint : Bheem Standing
                bheemImage=null;
System.out.println("3");
			    //blueprint : paper
		        instructionsBackground=null;
System.out.println("4");

			    //menu items
			    //normal
				menuImages[0]=null;
System.out.println("1");
				menuImages[1]=null;
System.out.println("2");
				menuImages[2]=null;
				menuImages[3]=null;
				menuImages[4]=null;

				//highlighted
				menuImages[5]=null;
				menuImages[6]=null;
				menuImages[7]=null;
				menuImages[8]=null;
				menuImages[9]=null;
			    
        	
        	
        } 
	/**
	 * Splits s into lines narrower than w − 10 pixels of the small system font. Characters gather
	 * into a pending word; a space ends the word, which then joins the current line or, if too
	 * wide, starts a new one. A '^' closes the current line at once, and each caller here puts a
	 * space before every '^' so the word ahead of it is already on the line.
	 */
	private static Vector wrapText ( String s, int w )
{
				Vector v = new Vector(0);
				//skip char ^ when spliting String to lines
				
				int len = s.length();

				int strIndex = 0;
				StringBuffer currentLine = new StringBuffer();
				StringBuffer currentChar = new StringBuffer();

				char c;

				while ( strIndex < len )
				{
					c = s.charAt ( strIndex++ );

					if(c=='^')
					{
						v.addElement(currentLine.toString());
						currentLine.delete(0,currentLine.length());
					}
					else
					if(c==' ')
					{

						currentChar.append(c);
							// The trailing space counts in the width test: with w 150, a word fits
							// only if the line plus the word plus the space measures under 140
							// pixels.
							if ( font.stringWidth (currentLine.toString()+currentChar.toString()) < w - 10 )
							{


							currentLine.append(currentChar);
							currentChar.delete(0,currentChar.length());
						}
						else
						{

							// Too wide: the current line is closed and the word, with its space,
							// opens the next line.
							v.addElement(currentLine.toString());
							currentLine.delete(0, currentLine.length());
							currentLine.append(currentChar);
							currentChar.delete(0,currentChar.length());

						}
					}
					else
					{
						currentChar.append(c);
					}

				}
										// After the loop, the last word either joins the final
										// line or, if too wide, closes that line and becomes a
										// line of its own.
										if(font.stringWidth (currentLine.toString()+currentChar.toString()) < w - 10)
						{


							if(currentChar.length()>0 && currentChar.charAt(0)=='^')
							currentChar.deleteCharAt(0);
							currentLine.append(currentChar);

						v.addElement(currentLine.toString());

						}
						else
						{
						if(currentChar.length()>0 && currentChar.charAt(0)=='^')
						currentChar.deleteCharAt(0);
							v.addElement(currentLine.toString());
							v.addElement(currentChar.toString());
						}
				return v;
	 }
	 /**
	  * Stores w as rowHeight and 13 pixels per line as totalHeight, so 12 lines give 156.
	  */
	 private static void setRowMetrics (Vector v,  int w)
	{
	        rowHeight = w;
		totalHeight = v.size () * ( 13);
	}
	 
	 
	 /**
	  * Soft key labels use bitmap font 1, two pixels in from the bottom corners, so splash frame 6
	  * must have loaded the fonts.
	  */
	 public static void drawSoftKeyLeft ( Graphics g, String s )
		 {
			fonts[1].drawText ( g, s, 2, GameCanvas.screenHeight - 2, Graphics.LEFT | Graphics.BOTTOM, true );
		 }
	 
	 
	public static void drawSoftKeyRight ( Graphics g, String s )
		 {
			fonts[1].drawText ( g, s, GameCanvas.screenWidth - 2, GameCanvas.screenHeight - 2, Graphics.RIGHT | Graphics.BOTTOM, true );
	   	 }


	/**
	 * The header sits at half the height less 50. Row i is drawn at y 105 + 15 i, so row 3 is at
	 * 150; names are centred on x 170 and scores on x 260, both in upper case.
	 */
	private static void drawHighScores (Graphics g)
	{

		fonts[2].drawText ( g, "NAME", 170, (GameCanvas.screenHeight >> 1) - 50, Graphics.HCENTER|Graphics.TOP, true );
		fonts[2].drawText ( g, "SCORE", 260, (GameCanvas.screenHeight >> 1) - 50, Graphics.HCENTER|Graphics.TOP, true );

		int n = highScores.names.length;

		for ( int i = 0; i < n; ++i )
		{
			fonts[2].drawText ( g, highScores.names[i].toUpperCase(), 170, 105+ i * 15, Graphics.HCENTER|Graphics.TOP, true );
			fonts[2].drawText ( g, ("" + highScores.scores[i]).toUpperCase(), 260, 105 + i * 15, Graphics.HCENTER|Graphics.TOP, true );
		}
	}

	/**
	 * Finds the first table slot whose score is strictly below the new score, so ties rank below
	 * the existing entry. With scores 500, 300, 100, a score of 300 takes slot 2 and 50 takes
	 * none. A ranked score opens name entry; otherwise the menu opens with menuIndex at row 0.
	 */
	protected final void checkHighScore(int score)
	{

		playerScore = score;
                playerName="";
		scoreRank = -1;
		int len = highScores.scores.length;
		for(int i = 0; i < len; i++)
		{
			if(score > highScores.scores[i])
			{
				scoreRank = i;
				break;
			}
		}

		if ( scoreRank != -1  )
		{
			for(int c=0;c<5;c++)
			{
		            System.out.println(""+highScores.names[c]+"   "+highScores.scores[c]);
			}
		    setState ( 11 );
		    return;
		} else
		{
			// Player didn't get on high score list so go to main menu
			menuIndex = 0;
			System.out.println("inside high score calc  ");
			setState(2);
		}
	}
	
	/**
	 * Fills the ten name and score slots from entries written as a name, a two-character separator
	 * that starts with '~', a score, and the same separator. The slots are reset first, so an
	 * empty or blank string leaves the defaults. "AB~~12~~" gives name AB and score 12 and leaves
	 * nothing to parse.
	 */
	static void parseHighScores(String scoreList)
	{
		// The outer loop runs once; its break only leaves early on empty input.
		while(true)
		{
			for(int i=0; i<10; i++)
			{
				highScoreNames[i] = "empty";
				highScoreValues[i] = "--";
			}
			    
			String temp = "";
			
			int i=0;
			
			temp=scoreList.trim();
		
			if(temp.equals(""))
			{break;}
		
			// Parsing stops once two or fewer characters remain.
			while(temp.length()>2)
			{
				String nameTemp="";
				nameTemp = temp.substring(0, temp.indexOf('~') );
				highScoreNames[i] = nameTemp;
				
				String scoreTemp = "";
				temp = temp.substring(nameTemp.length()+2, temp.length());
				scoreTemp = temp.substring(0, temp.indexOf('~') );
				highScoreValues[i] = scoreTemp;
				
				temp = temp.substring(scoreTemp.length()+2, temp.length());
				
				i++;
			}
			
			break;
		}
	}
	 
	static void resetLevel()
	{
		// Starting a new game erases the saved progress: the level goes back to 1.
		highScores.level = highestLevel = 1;
	}

	 /**
	  * Creates the font in the given slot only when that slot is empty, so repeated calls keep the
	  * first font.
	  */
	 private static void loadFont (int index, String filename, byte flags, byte pageCols, byte[] chars, byte[] widths, byte[] heights, int[] xs, int[] ys, byte yOffset, byte border)
	{
		if (fonts[index] == null)
		{
			fonts[index] = new BitmapFont (filename, flags, pageCols, chars, widths, heights, xs, ys, (byte)36, border, 400, 240);
		}
	}


}
