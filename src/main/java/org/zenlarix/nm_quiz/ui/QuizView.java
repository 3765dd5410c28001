/*
 * Builds the quiz screens inside a container layout: the home screen with a title and score
 * labels, and a question screen. The question screen shows either a zoomable image with author and
 * license info, or an audio player with play/pause and an author line. Callers set quizPage (and
 * homeMode for the home screen), then call refresh or refreshWithQuestion, which clear and rebuild
 * the container for that page. A single MediaPlayer field outlives rebuilds; it is rewound and
 * stopped on every refresh, before a question screen is built, and in onPause.
 */
package org.zenlarix.nm_quiz.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.IOException;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.model.QuestionResult;
import org.zenlarix.nm_quiz.enums.HomeMode;
import org.zenlarix.nm_quiz.enums.QuizPage;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.ZoomableImageView;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.Refreshable;

public class QuizView
{
	private static Logger _logger = LogManager.getLogger(QuizView.class);
	/**
	 * Taken from the container in the constructor; used for inflating layouts, reading resources
	 * and getting the window service.
	 */
	Context context;
	private LinearLayout container;
	private RelativeLayout menuLayout;
	private QuizPage quizPage;
	private HomeMode homeMode;
	/**
	 * Refreshed at the start of each screen rebuild.
	 */
	private Refreshable menuHelper;
	private QuestionResult question;
	/**
	 * Audio for the current sound question. It stays null until a sound question loads one, and
	 * becomes null again if loadAudioPlayer returns null.
	 */
	private MediaPlayer player;
	
	/**
	 * With any null argument it logs and returns early, leaving every field unset and building no
	 * screen.
	 */
	public QuizView(LinearLayout pContainer, RelativeLayout pMenuLayout, Refreshable pMenuHelper)
	{
		if (pContainer == null || pMenuLayout == null || pMenuHelper == null)
		{
			_logger.error("You cant initialize a NMQuiz_QuizUi with a Parent or QuizPopUp that is NULL");
			return;
		}
		
		container = pContainer;
		menuLayout = pMenuLayout;
		menuHelper = pMenuHelper;
		
		context = container.getContext();
		container.setBackgroundColor(context.getResources()
																				.getColor(QuizApp.getInstance().getConfig()
																								.getQuizBackgroundColor()));
		
		// Page and mode must be set before refresh, because refresh switches on quizPage and
		// showHomeScreen switches on homeMode; a switch on a null enum throws
		// NullPointerException.
		setQuizPage(QuizPage.HOME);
		setHomeMode(HomeMode.START);
		
		refresh();
	}
	
	public void setQuizPage(QuizPage pQuizPage)
	{
		quizPage = pQuizPage;
	}
	
	public QuizPage getQuizPage()
	{
		return quizPage;
	}
	
	public void setHomeMode(HomeMode pHomeMode)
	{
		homeMode = pHomeMode;
	}
	
	private void tryShowNextQuestion()
	{
		_logger.debug("TryShowNextQuestion");
	}
	
	/**
	 * Clears the container, hides the menu layout and inflates the start layout into it.
	 */
	private void showHomeScreen()
	{
		menuHelper.refresh();
		container.removeAllViews();
		menuLayout.setVisibility(View.GONE);
		
		View view = View.inflate(context, LayoutIds.nmquiz_start, null);
		container.addView(view);
		
		LinearLayout mainLayout = (LinearLayout) view.findViewById(ViewIds.nmquiz_start_layout);
		mainLayout.setBackgroundColor(context.getResources()
																				 .getColor(QuizApp.getInstance().getConfig()
																								 .getStartBackgroundColor()));
		
		// The start layout gets weight 60 in landscape and 100 in portrait; the space this yields
		// depends on the weights of the container's other children.
		LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			lparams.weight = 60;
		}
		else
		{
			lparams.weight = 100;
		}
		
		TextView txtTitle = (TextView) view.findViewById(ViewIds.nmquiz_start_title);
		// Picks the heading string for the current homeMode.
		switch (homeMode)
		{
			case START:
				txtTitle.setText(context.getString(StringResourceIds.nmquiz_quiz));
				break;
			case GAMEOVER:
				txtTitle.setText(context.getString(StringResourceIds.nmquiz_gameover));
				break;
			case FINISHED:
				txtTitle.setText(context.getString(StringResourceIds.nmquiz_finished));
				break;
		}
		
		// Only the text colour of the score labels is set here; their text is not.
		TextView last_score = (TextView) view.findViewById(ViewIds.nmquiz_start_last_score);
		TextView best_score = (TextView) view.findViewById(ViewIds.nmquiz_start_best_score);
		last_score.setTextColor(context.getResources().getColor(QuizApp.getInstance().getConfig().getTextColor()));
		best_score.setTextColor(context.getResources().getColor(QuizApp.getInstance().getConfig().getTextColor()));
	}
	
	private void showHighscoreScreen()
	{
	}
	
	/**
	 * Rebuilds the container as the question layout, lays out the image and answer areas for the
	 * current orientation and screen size, then fills in either the image or the sound section.
	 */
	private void showQuestionScreen()
	{
		_logger.info("ShowQuestion: " + question);
		
		// Rewinds and stops any clip from the previous question before its views are discarded.
		resetSound();
		menuHelper.refresh();
		container.removeAllViews();
		menuLayout.setVisibility(View.GONE);
		
		View view = View.inflate(context, LayoutIds.nmquiz_question_new, null);
		container.addView(view);
		
		LinearLayout questionLayout = (LinearLayout) view.findViewById(ViewIds.nmquiz_question_layout);
		LinearLayout imageLayout = (LinearLayout) view.findViewById(ViewIds.nmquiz_question_image_layout);
		LinearLayout answerLayout = (LinearLayout) view.findViewById(ViewIds.nmquiz_question_answers);
		
		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
		LinearLayout.LayoutParams answerParams = (LinearLayout.LayoutParams)
																							 answerLayout.getLayoutParams();
		
		// In landscape the image and answers sit side by side with width 0, so the weights split
		// the width. In portrait they stack with height 0, so the weights split the height.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			questionLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			imageParams.width = 0;
			imageParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
			
			answerParams.width = 0;
			answerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
			
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int max = Math.max(display.getWidth(), display.getHeight());
			
			//on small screens give the answers more room
			if (max < 1000)
			{
				answerParams.weight = 60;
				imageParams.weight = 40;
			}
			else
			{
				answerParams.weight = 50;
				imageParams.weight = 50;
			}
		}
		else
		{
			questionLayout.setOrientation(LinearLayout.VERTICAL);
			
			imageParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			imageParams.height = 0;
			
			answerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			answerParams.height = 0;
			
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			int max = Math.max(width, height);
			
			_logger.debug("Width: " + width + " - Height: " + height);
			
			//on small screens give the answers more room
			if (max < 1000)
			{
				imageParams.weight = 40;
				answerParams.weight = 60;
			}
			else
			{
				imageParams.weight = 60;
				answerParams.weight = 40;
			}
		}
		
		FrameLayout imageWrapper = (FrameLayout) view.findViewById(ViewIds.nmquiz_image_wrapper);
		final ZoomableImageView image = (ZoomableImageView) view
																														.findViewById(ViewIds.nmquiz_question_image);
		ImageView closeBtn = (ImageView) view.findViewById(ViewIds.nmquiz_question_image_infobtn);
		FrameLayout infoLayout = (FrameLayout) view.findViewById(ViewIds.nmquiz_info_wrapper);
		ImageView infoImage = (ImageView) view.findViewById(ViewIds.nmquiz_question_info_image);
		TextView infoText = (TextView) view.findViewById(ViewIds.nmquiz_question_info_txt);
		TextView soundInfoText = (TextView) view.findViewById(ViewIds.nmquiz_sound_license);
		ImageView zoomCloseButton = (ImageView) view
																							.findViewById(ViewIds.nmquiz_question_info_closebtn);
		
		FrameLayout soundLayout = (FrameLayout) view.findViewById(ViewIds.nmquiz_sound_wrapper);
		ImageView soundBtn = (ImageView) view.findViewById(ViewIds.nmquiz_question_sound_btn);
		ImageView soundOpenBtn = (ImageView) view
																				 .findViewById(ViewIds.nmquiz_question_sound_infobtn);
		ImageView soundCloseBtn = (ImageView) view
																						.findViewById(ViewIds.nmquiz_question_sound_closebtn);
		
		// Each branch makes its own section visible and hides the other, so only one of image or
		// sound shows at a time.
		switch (question.getQuestionType())
		{
			case Image:
			{
				{
					soundLayout.setVisibility(View.GONE);
					infoLayout.setVisibility(View.GONE);
					imageWrapper.setVisibility(View.VISIBLE);
					
					zoomCloseButton.setOnClickListener(new ToggleVisibilityListener(this, infoLayout, imageWrapper));
					closeBtn.setOnClickListener(
							new ReverseToggleListener(this, imageWrapper, infoLayout));
					
					// These two objects are handed to whichever loader call runs below.
					final ZoomImageResizer afterLoadResizer = new ZoomImageResizer(this, view, image, imageWrapper, closeBtn);
					final ImageFrameReset afterResetImageFrame = new ImageFrameReset(this, imageWrapper, infoLayout, closeBtn, image);
					
					DisplayMetrics metrics = context.getResources().getDisplayMetrics();
					
					//load imageInfos
					Pair<String, String> infos = QuizApp.getInstance().getConfig().getGameItemCreator().getImageAuthorLicense(question.getItem());
					if (infos != null)
						infoText.setText(Html.fromHtml("<b>"
																					 + context.getResources().getString(StringResourceIds.nmquiz_imageinfo_author)
																					 + ": </b>" +
																					 infos.first + "<br/>" +
																					 "<b>" + context.getResources().getString(StringResourceIds.nmquiz_imageinfo_license)
																					 + ": </b>" +
																					 infos.second));
					else
					{
						_logger.warn("ImageInfos are NULL for: " + question);
					}
					
					// The image is prepared before either loader call starts.
					image.prepareForLoading();
					
					closeBtn.setImageDrawable(context.getResources().getDrawable(DrawableIds.info_imagebutton));
					
					// Screens at 380 dpi or above take the scaled loader with factor 1.8f; for
					// example, 480 dpi is scaled while 320 dpi uses loadImageAsync.
					if (metrics.densityDpi >= 380)
					{
						ImageLoader.loadScaledImage(BinaryObjectTableSource.Images,
																				question.getItem().getBinaryId(), image,
																				DrawableIds.image_placeholder_small, 1.8f,
																				afterLoadResizer, afterResetImageFrame);
					}
					else
					{
						ImageLoader.loadImageAsync(BinaryObjectTableSource.Images,
																			 question.getItem().getBinaryId(), image,
																			 DrawableIds.image_placeholder_small, afterLoadResizer,
																			 afterResetImageFrame);
					}
					
					infoImage.setImageDrawable(DrawableUtils.loadDrawable(QuizApp.getInstance().getConfig().getInfoIcon(), context));
					zoomCloseButton.setImageDrawable(context.getResources()
																									.getDrawable(DrawableIds.info_imagebutton_close));
				}
				break;
			}
			case Sound:
			{
				infoLayout.setVisibility(View.GONE);
				imageWrapper.setVisibility(View.GONE);
				soundLayout.setVisibility(View.VISIBLE);
				
				soundOpenBtn.setVisibility(View.GONE);
				soundCloseBtn.setVisibility(View.GONE);
				
				// The previous player is released before being replaced, freeing its MediaPlayer
				// resources.
				if (player != null)
				{
					player.release();
				}
				player = ImageLoader.loadAudioPlayer(BinaryObjectTableSource.Audio,
																						 question.getItem().getBinaryId(), context);
				
				// The play icon appears only when audio loaded; otherwise a placeholder is shown.
				if (player != null)
				{
					soundBtn.setImageDrawable(context.getResources().getDrawable(DrawableIds.quiz_play_passive));
				}
				else
				{
					soundBtn.setImageDrawable(context.getResources().getDrawable(DrawableIds.image_placeholder_small));
				}
				
				// With no player, none of the listeners below are attached and soundOpenBtn stays
				// hidden, so the sound section is inert.
				if (player != null)
				{
					soundOpenBtn.setVisibility(View.VISIBLE);
					soundInfoText.setVisibility(View.GONE);
					
					String info = QuizApp.getInstance().getConfig().getGameItemCreator().getAuthorName(question.getItem());
					if (info != null)
						soundInfoText.setText(Html.fromHtml("<b>"
																								+ context.getResources()
																												 .getString(StringResourceIds.nmquiz_imageinfo_author) + ": </b>" +
																								info));
					else
					{
						// A missing author name clears the text rather than leaving the layout's
						// default.
						soundInfoText.setText("");
						_logger.warn("SoundInfos are NULL for: " + question);
					}
					
					soundOpenBtn.setOnClickListener(new RevealAnswerClickListener(this, soundOpenBtn,
																																				soundCloseBtn, soundInfoText));
					soundCloseBtn.setOnClickListener(new HideAnswerClickListener(this, soundOpenBtn,
																																			 soundCloseBtn, soundInfoText));
					
					// The completion and play/pause listeners both get soundBtn, so its icon
					// follows playback.
					player.setOnCompletionListener(new PlaybackCompletionListener(this, soundBtn));
					soundBtn.setOnClickListener(new QuizViewPlayPauseClickListener(this, soundBtn));
				}
				break;
			}
		}
	}
	
	/**
	 * Does nothing when no player is loaded.
	 */
	public void playSound()
	{
		if (player != null)
		{
			player.start();
		}
	}
	
	/**
	 * False when no player is loaded.
	 */
	public boolean isSoundPlaying()
	{
		return player != null && player.isPlaying();
	}
	
	/**
	 * A stopped MediaPlayer has to be prepared again before start works, so prepare follows stop
	 * here to keep playSound usable. Any exception from prepare is printed and swallowed.
	 */
	public void resetSound()
	{
		if (player != null)
		{
			player.seekTo(0);
			player.stop();
			
			try
			{
				player.prepare();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same as refresh except that the QUESTION page builds the question screen. Pages with no case
	 * (TRAINING_CONFIGURATION, TRAINING_STATISTIC, GAMEEND) only reset the sound.
	 */
	public void refreshWithQuestion()
	{
		resetSound();
		switch (getQuizPage())
		{
			case HOME:
				showHomeScreen();
				break;
			case QUESTION:
				showQuestionScreen();
				break;
			case HIGHSCORE:
				showHighscoreScreen();
				break;
		}
	}
	
	/**
	 * On the QUESTION page this calls tryShowNextQuestion, which only logs, so the container is
	 * left as it is.
	 */
	public void refresh()
	{
		resetSound();
		switch (getQuizPage())
		{
			case HOME:
				showHomeScreen();
				break;
			case QUESTION:
				tryShowNextQuestion();
				break;
			case HIGHSCORE:
				showHighscoreScreen();
				break;
		}
	}
	
	/**
	 * Rewinds and stops audio so it does not keep playing while the screen is paused.
	 */
	public void onPause()
	{
		resetSound();
	}
}
