import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws text with glyphs cut from one strip image. Glyph i is the region (xs[i], ys[i], widths[i],
 * heights[i]) of the strip; a glyph missing from an array lies in one row of equal cells.
 */
public final class BitmapFont
{
	private Image strip;
	private char[] glyphChars;
	private int[] glyphX, glyphY, glyphWidth, glyphHeight;
	private int lineHeight;
	
	/**
	 * The flags, page columns, y offset, border and screen size are taken as loadFont passes them
	 * and not used.
	 */
	public BitmapFont(String image, byte flags, byte pageCols, byte[] chars, byte[] widths, byte[] heights, int[] xs, int[] ys, byte yOffset, byte border, int screenWidth, int screenHeight)
	{
		try
		{
			strip = Image.createImage(image);
		}
		catch (Exception e)
		{
			System.out.println("Cannot load font " + image + " " + e);
			return;
		}
		int count = Math.max(Math.max(chars.length, widths.length), Math.max(Math.max(heights.length, xs.length), ys.length));
		int cell = strip.getWidth() / count;
		glyphChars = new char[count];
		glyphX = new int[count];
		glyphY = new int[count];
		glyphWidth = new int[count];
		glyphHeight = new int[count];
		for (int i = 0; i < count; i++)
		{
			// Without a character list the glyphs are the printable ASCII characters from the space;
			// a glyph with no entry in an array takes its place in one row of equal cells.
			glyphChars[i] = i < chars.length ? (char) chars[i] : (char) (' ' + i);
			glyphX[i] = i < xs.length ? xs[i] : i * cell;
			glyphY[i] = i < ys.length ? ys[i] : 0;
			glyphWidth[i] = i < widths.length ? widths[i] : cell;
			glyphHeight[i] = i < heights.length ? heights[i] : strip.getHeight() - glyphY[i];
			lineHeight = Math.max(lineHeight, glyphHeight[i]);
		}
	}
	
	/**
	 * Draws the text at (x, y) placed by the anchor: LEFT, HCENTER or RIGHT with TOP or BOTTOM.
	 */
	public final void drawText(Graphics g, String text, int x, int y, int anchor, boolean unused)
	{
		if (strip == null)
			return;
		int width = 0;
		for (int i = 0; i < text.length(); i++)
			width += advance(glyph(text.charAt(i)));
		if ((anchor & Graphics.HCENTER) != 0)
			x -= width / 2;
		else if ((anchor & Graphics.RIGHT) != 0)
			x -= width;
		if ((anchor & Graphics.BOTTOM) != 0)
			y -= lineHeight;
		for (int i = 0; i < text.length(); i++)
		{
			int k = glyph(text.charAt(i));
			if (k >= 0)
				g.drawRegion(strip, glyphX[k], glyphY[k], glyphWidth[k], glyphHeight[k], Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
			x += advance(k);
		}
	}
	
	private int glyph(char c)
	{
		for (int i = 0; i < glyphChars.length; i++)
			if (glyphChars[i] == c)
				return i;
		return -1;
	}
	
	// A character the font lacks advances like a space, or like the first glyph where there is none.
	private int advance(int k)
	{
		if (k < 0)
			k = Math.max(glyph(' '), 0);
		return glyphWidth[k];
	}
}
