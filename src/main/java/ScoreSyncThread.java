/*
 * Performs one HTTP exchange with the server named by the Score-Server application property, on
 * its own thread so the caller does not wait. Action 0 downloads the top scores and hands the text
 * to MainMenuScreen.parseHighScores; action 1 submits the player's name and score as query
 * parameters. Other action values do nothing, and exceptions are swallowed.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ScoreSyncThread extends Thread
{
	private int action = 1;
	private HttpConnection connection;
	private InputStream input;
	
	public ScoreSyncThread(int action)
	{
		this.action = action;
	}
	
	public final void run()
	{
		switch(action)
		{
			case 0: 
				
					try
					{
						connection = (HttpConnection)Connector.open(GameCanvas.midlet.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=CavemanCricket&series=80&top=10");
						input = connection.openInputStream(); 
						connection.getType();
						// getLength returns -1 when the server sends no length, so the else branch
						// then reads byte by byte until the end of the stream.
						int len = (int)connection.getLength();
						int rc = connection.getResponseCode();
						if (rc != HttpConnection.HTTP_OK) 
						{ 
							// A non-OK status skips parsing; the catch below discards this
							// exception.
							throw new Exception("Cannot connect ... " + rc); 
						} 
						String response = "";
						if( len > 0 ) 
						{ 
							byte[] body = new byte[len]; 
							new DataInputStream(input).readFully(body); 
							for(int i=0;i<body.length;i++)
							{
								// Each byte becomes one char, with no charset decoding.
								response=response+(char)body[i];
							}
						}
						else 
						{
							int ch; 
							while ((ch = input.read()) != -1) 
							{ 
								response=response+(char)ch;
							} 
						}
						if(response != null)
						{
							MainMenuScreen.parseHighScores(response);						
						}					
					}
					catch(Exception e){	}
					finally
					{
						try
						{
							if (input != null)
							{ 
								input.close(); 
								input=null;
							} 
							if (connection != null)
							{ 
								connection.close(); 
								connection=null;
							}
						}
						catch(Exception e){}
						
					}
					break;
			
			case 1: 
					try
					{
						String url=GameCanvas.midlet.getAppProperty("Score-Server")+"/wapsite/SubmitScore.asp?game=CavemanCricket&name="+MainMenuScreen.playerName+"&score="+MainMenuScreen.playerScore+"&series=80";
						connection = (HttpConnection)Connector.open(url);
						// Asking for the response code sends the request; the reply body is not
						// read.
						connection.getResponseCode();	
					}
					catch(Exception e){}
							
					finally
					{
						try
						{
							if (connection != null)
							{ 
								connection.close(); 
								connection=null;
							}
						}
						catch(Exception e){}
						
					}
		}
	}
}
