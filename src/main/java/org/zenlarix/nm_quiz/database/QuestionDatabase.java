/*
 * Keeps a quiz's progress in SQLite tables and builds its questions from an item catalog; a
 * subclass supplies the catalog's database and its table and column names. The progress tables
 * (questions, highscore, game_state, correctly_answered_training_questions) are reached through
 * dbHelper, while catalog, filter, binary, image and sound tables go through the abstract
 * getDatabase(). In a game, syncQuestions fills the questions table with one open row per item
 * binary, and getRandomQuestion draws from the open rows. answerQuestion then closes a row or
 * costs a life, storing a highscore once the lives are gone, and resetGameState archives the score
 * and reopens the rows. Training answers are kept apart, one row per correctly answered binary,
 * and getRandomTrainingQuestion prefers binaries not yet in that table. Open and closed state is
 * stored as the text 'true' or 'false', and game_state rows are found by the question type's
 * integer.
 */
package org.zenlarix.nm_quiz.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_list.model.MainListModel;
import org.zenlarix.nm_quiz.QuizApp;
import org.zenlarix.nm_quiz.enums.QuestionType;
import org.zenlarix.nm_quiz.data.QuizDataSource;
import org.zenlarix.nm_quiz.model.GameState;
import org.zenlarix.nm_quiz.model.Highscore;
import org.zenlarix.nm_quiz.model.Question;
import org.zenlarix.nm_quiz.model.QuestionFilter;
import org.zenlarix.nm_quiz.model.QuestionResult;
import org.zenlarix.nm_quiz.database2.DatabaseHolder;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;

/**
 * Most readers fetch cursor columns by position rather than by name, so each column array a
 * subclass returns fixes which index means what; a reordered array shifts the values read without
 * any error.
 */
public abstract class QuestionDatabase implements QuizDataSource
{

	// region variables
	private final int startLifes = 3;
	private final int maxWrongAnswers = 3;
	/**
	 * Handle for the progress tables; catalog queries use getDatabase() instead, and no method
	 * here mixes the two in one query or transaction.
	 */
	private DatabaseHolder dbHelper;

	private static Logger _logger = LogManager.getLogger(QuestionDatabase.class);

	// endregion

	// region create

	public QuestionDatabase(DatabaseHolder dbHelper)
	{
		this.dbHelper = dbHelper;
	}

	// endregion

	// region :::::::::::::: abstract methods

	// region get functions

	public abstract String getItemTableName();

	/**
	 * Read both for the author table in getAuthorName and for the "sounds" table in getSoundIds:
	 * index 0 must hold the sound id and index 2 the author name.
	 */
	public abstract String[] getAuthorColumns();

	/**
	 * Used against the "images" table in getImageAuthorLicense, which reads the author at index 2
	 * and the license at index 3.
	 */
	public abstract String[] getImageColumns();

	/**
	 * Names the column that links a binary or image row to its item; getItemIds and
	 * getImageAuthorLicense put it into their where clauses with the item id appended as a number.
	 */
	public abstract String getItemIdColumn();

	/**
	 * Item link column for the sounds table and the author table, used by getSoundIds and
	 * getAuthorName.
	 */
	public abstract String getSoundItemIdColumn();

	/**
	 * Table scanned by getItemIds; it needs a not_for_quiz column, since that condition is always
	 * part of the query.
	 */
	public abstract String getBinaryTableName();

	/**
	 * Table searched by getAuthorName, matching its id column against the question's binary id.
	 */
	public abstract String getAuthorTableName();

	/**
	 * Position rules for the item table: index 0 the item id, 1 the localized name, 2 the Latin
	 * name, and 3 the value that getAllItems passes to the package filter and getWrongItemIds
	 * requires to be non-blank.
	 */
	public abstract String[] getItemColumns();

	/**
	 * Index 0 must be the binary id; if one entry is exactly "package", getItemIds also filters
	 * rows on that column.
	 */
	public abstract String[] getBinaryColumns();

	/**
	 * Catalog database; it is an SQLCipher database, whose query API mirrors the platform's
	 * SQLiteDatabase.
	 */
	public abstract SQLiteDatabase getDatabase();

	public abstract String getTypeName(QuestionType type);

	// endregion

	// endregion

	// region :::::::::::::: settings / filtermap / load questions

	// region QUESTION_TABLE

	// region insert / update / create / delete

	public void syncQuestions()
	{
		// Only a hint to the VM; the two lists loaded next hold one Question object per catalog
		// binary and per stored row.
		System.gc();
		// Expected questions: one Image question per quiz image and one Sound question per sound
		// of each item the package filter allows. A null from either loader means its query
		// failed, and the table is then left as it is.
		ArrayList<Question> allItems = getAllItems();
		ArrayList<Question> allQuestions = getAllQuestions();
		if (allItems == null || allQuestions == null)
		{
			_logger.error("AllItems or AllQUestions is NULL. This shouldnt be!");
		}
		else
		{
			// Only the sizes are compared, so the same count with different contents leaves the
			// table untouched. On a mismatch every row is deleted, including progress already
			// made, and all expected questions go back in as open; 120 expected against 118 stored
			// gives 120 open rows. getAllQuestions skips rows of unknown type, so such rows also
			// make the counts differ.
			if (allItems.size() != allQuestions.size())
			{
				_logger.warn("There are new Items! AllItems: " + allItems.size() + " != AllQuestions: " + allQuestions.size());
				clearQuestions();
				insertUnansweredQuestions(allItems);
			}
			else
			{
				_logger.info("There are no new Items! Everything is fine! AllItems: " + allItems.size() + " - AllQuestions: " + allQuestions.size());
			}
		}
	}

	// endregion

	// region search / count / order

	public LinkedHashMap<QuestionFilter, ArrayList<QuestionFilter>> getFilterMap(QuestionType type)
	{
		// The setting holds the keys of the top-level filter groups, separated by commas; for
		// "color,size" both keys become groups. Parts are not trimmed, so a space after a comma
		// stays part of the key.
		String str = SettingsHolder.getInstance().getSettings().getItemsDb().getAppSetting("quiz_training_fields");
		HashSet<Integer> speciesInThisAppMode = MainListModel.getInstance().getSpeciesIdsInAppMode();
		_logger.trace("SpeciesInThisAppMode: " + speciesInThisAppMode.size() + " - " + speciesInThisAppMode);
		_logger.trace("GotFields: " + str);
		String[] split;
		LinkedHashMap<QuestionFilter, ArrayList<QuestionFilter>> linkedHashMap = new LinkedHashMap<>();
		// A missing or empty setting returns an empty map, while a failure during the query
		// returns null, so callers see three outcomes: null, empty or filled.
		if (str != null && !str.equals(""))
		{
			if (str.contains(","))
			{
				split = str.split(",");
			}
			else
			{
				split = new String[]{str};
			}
			ArrayList<String> list = new ArrayList();
			for (String s : split)
			{
				list.add(s);
			}
			final AppMode appMode = SettingsHolder.getInstance().getSettings().getAppMode();
			try
			{
				String where = "";
				ArrayList<String> whereArgs = new ArrayList<>();
				// One bracketed pair per key, matched on either column; two keys give "(key_name =
				// ? OR key_column = ?) OR (key_name = ? OR key_column = ?)" with four bound
				// arguments, and the trailing " OR " is cut off below.
				for (String s : split)
				{
					where += "(key_name = ? OR key_column = ?) OR ";
					whereArgs.add(s);
					whereArgs.add(s);
				}
				if (where.endsWith(" OR "))
				{
					where = where.substring(0, where.length() - " OR ".length());
				}
				_logger.trace("Where: " + where);

				// region Query
				Cursor query = getDatabase().query(getItemTableName() + "_filter",
												   new String[]{"id", "parent", "name_" + SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage(), "subtitle_" + SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage(), "key_name", "key_column", "filter_values", "visible"},
												   where, whereArgs.toArray(new String[0]), null, null, "is_group DESC, orderid ASC");
				// endregion

				// region Load SubFilter

				while (query.moveToNext())
				{
					// Values are read by position from the column array above; name and subtitle
					// come from the columns suffixed with the chosen content language. Rows arrive
					// ordered by is_group DESC, orderid ASC, so group rows come first and a
					// sub-filter can find its group key already in the map.
					int id = query.getInt(0);
					int parent = query.getInt(1);
					String nameLocalized = query.getString(2);
					String subtitle = query.getString(3);
					String keyName = query.getString(4);
					String keyColumn = query.getString(5);
					String value = query.getString(6);
					boolean visible = query.getInt(7) != 0;
					// Hidden rows and rows without key_name are dropped without a trace.
					if (visible)
					{
						if (keyName != null)
						{
							// A row whose key_name is one of the configured keys becomes a group
							// with an empty list; any other row is a sub-filter and joins the
							// first group whose getCategory() equals the sub-filter's getGroup().
							// A sub-filter with no such group is not added anywhere.
							if (list.contains(keyName))
							{
								linkedHashMap.put(new QuestionFilter(id, nameLocalized, subtitle, parent, keyName, keyColumn, value, true), new ArrayList());
							}
							else
							{
								QuestionFilter subFilter = new QuestionFilter(id, nameLocalized, subtitle, parent, keyName, keyColumn, value, false);
								Iterator<QuestionFilter> iterator = linkedHashMap.keySet().iterator();
								while (iterator.hasNext())
								{
									QuestionFilter parentFilter = iterator.next();
									if (parentFilter.getCategory().equals(subFilter.getGroup()))
									{
										ArrayList<QuestionFilter> subFilters = linkedHashMap.get(parentFilter);
										HashSet<Integer> speciesIds = new HashSet<>();
										// filter_values lists species ids separated by commas;
										// blank or non-numeric parts are skipped and ids outside
										// the current app mode are dropped. For "12,15,x" with
										// only 12 in this app mode, speciesIds ends as {12}.
										if (value != null && !value.replace(" ", "").equals(""))
										{
											if (value.contains(","))
											{
												String[] values = value.split(",");
												if (values != null && values.length > 0)
												{
													for (String valuePart : values)
													{
														if (valuePart != null && !valuePart.replace(" ", "").equals(""))
														{
															try
															{
																Integer speciesId = Integer.parseInt(valuePart);
																if (speciesInThisAppMode.contains(speciesId))
																{
																	speciesIds.add(speciesId);
																}
															}
															catch (Exception ex)
															{
															}
														}
													}
												}
											}
											else
											{
												try
												{
													Integer speciesId = Integer.parseInt(value);
													if (speciesInThisAppMode.contains(speciesId))
													{
														speciesIds.add(speciesId);
													}
												}
												catch (Exception ex)
												{
												}
											}
										}
										// A sub-filter with no usable species still joins its
										// group, just with 0 matches, so it stays in the list.
										if (speciesIds.size() <= 0)
										{
											_logger.debug("Doesnt have according species that are accessable in this app mode! ");
											subFilter.setMatches(0);
										}
										else
										{
											boolean hasBinaries = false;
											int binaryCount = 0;
											for (Integer speciesId : speciesIds)
											{
												ArrayList<BinaryObjectTableSource> allowedBinaries = new ArrayList<>();
												// A null type counts both audio and images; Sound
												// counts only audio and Image only images.
												if (type == null)
												{
													allowedBinaries.add(BinaryObjectTableSource.Audio);
													allowedBinaries.add(BinaryObjectTableSource.Images);
												}
												else
												{
													if (type == QuestionType.Sound)
													{
														allowedBinaries.add(BinaryObjectTableSource.Audio);
													}
													if (type == QuestionType.Image)
													{
														allowedBinaries.add(BinaryObjectTableSource.Images);
													}
												}
												ArrayList<KeyValuePair> binaryPairs = SettingsHolder.getInstance().getSettings().getItemsDb()
																									.getBinaryItems(speciesId, allowedBinaries, appMode);
												if (binaryPairs != null && binaryPairs.size() > 0)
												{
													hasBinaries = true;
													binaryCount += binaryPairs.size();
													// The count is the running total over the species
													// so far.
													subFilter.setMatches(binaryCount);
												}
											}
											// For an Image filter, species 12 with 3 images and
											// species 15 with 2 end with matches 5. If no species
											// has binaries of the allowed kinds, the match count
											// is 0.
											if (!hasBinaries)
											{
												_logger.debug("Doesnt have according sounds/images that are accessable in this app mode! " + type);
												subFilter.setMatches(0);
											}
										}
										// The group's list is the same object that was just
										// extended, so the remove and put change only the order: a
										// LinkedHashMap re-inserts the key at the end, and the
										// group extended last is listed last.
										subFilters.add(subFilter);
										linkedHashMap.remove(parentFilter);
										linkedHashMap.put(parentFilter, subFilters);
										// The break is needed: the map was changed while its key
										// iterator is live, and a further next() would throw
										// ConcurrentModificationException.
										break;
									}
								}
							}
						}
					}
				}
				query.close();
				// endregion
			}
			catch (Exception e)
			{
				_logger.error("Cannot GetAllImages_FromItem " + e.toString());
				e.printStackTrace();
				// Any exception discards the partial result; the caller receives null.
				linkedHashMap = null;
			}
		}
		else
		{
			_logger.warn("AppSettings field for quiz_training_fields is not SET!");
		}
		return linkedHashMap;
	}

	/**
	 * Returns the ids at column 0 of the binary table for one item, without rows flagged
	 * not_for_quiz. When the binary columns include "package", a row is kept only if that value is
	 * non-null and contains the character 1 or 0: "1" and "10" are kept, "2" is skipped. A failed
	 * query returns null.
	 */
	public ArrayList<Integer> getItemIds(int ItemId)
	{
		ArrayList<Integer> arrayList = new ArrayList<>();
		try
		{
			int packageKey = 0;
			boolean usePackage = false;
			String[] columns = getBinaryColumns();
			int column_count = columns.length;

			// The index is looked up in the same array that is passed to the query, so it matches
			// the cursor position.
			for (int i = 0; i < column_count; i++)
			{
				String currentColumn = columns[i];
				if (currentColumn.equals("package"))
				{
					packageKey = i;
					usePackage = true;
					break;
				}
			}

			Cursor query = getDatabase().query(getBinaryTableName(), getBinaryColumns(),
											   getItemIdColumn() + " = " + ItemId + " AND not_for_quiz = 0", null, null, null, null);
			while (query.moveToNext())
			{
				int id = query.getInt(0);

				if (usePackage)
				{
					try
					{
						if (query.isNull(packageKey))
						{
							// package field is null!
							continue;
						}
						String package_id = query.getString(packageKey);

						if (!package_id.contains("1") && !package_id.contains("0"))
						{
							// ignore Image
							continue;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				arrayList.add(id);
			}
			query.close();

		}
		catch (Exception e)
		{
			_logger.error("Cannot GetAllImages_FromItem " + e.toString());
			e.printStackTrace();
			arrayList = null;
		}
		return arrayList;
	}

	/**
	 * Reads every row regardless of type or state; rows whose type integer is unknown are left
	 * out, so the list can be shorter than the table. Null on failure.
	 */
	public ArrayList<Question> getAllQuestions()
	{
		ArrayList<Question> questions = new ArrayList<>();
		try
		{
			Cursor query = this.dbHelper.getDatabase().query("questions", this.getQuestionColumns(), null, null, null, null, null);
			while (query.moveToNext())
			{
				final int itemId = query.getInt(0);
				final int binaryId = query.getInt(1);
				final int typeInt = query.getInt(3);
				QuestionType typeFromTypeInt = null;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					typeFromTypeInt = QuestionType.GetQuestionType(typeInt);
				}
				if (typeFromTypeInt != null)
				{
					questions.add(new Question(itemId, binaryId, typeFromTypeInt, this));
				}
			}
			query.close();
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetAllQuestions " + e.toString());
			e.printStackTrace();
			questions = null;
		}
		return questions;
	}

	/**
	 * Only rows stored as the text 'false' count as open. A null type throws inside the try and
	 * gives null, as does any query failure.
	 */
	public ArrayList<Question> getOpenQuestions(final QuestionType type)
	{
		ArrayList<Question> questions = new ArrayList<>();
		try
		{
			Cursor query = this.dbHelper.getDatabase()
										.query("questions", this.getQuestionColumns(), "correctly_answered = 'false' AND question_type = " + type.GetTypeInt(),
											   null, null, null, null);
			while (query.moveToNext())
			{
				final int itemId = query.getInt(0);
				final int binaryId = query.getInt(1);
				final int typeInt = query.getInt(3);
				QuestionType typeFromTypeInt = null;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					typeFromTypeInt = QuestionType.GetQuestionType(typeInt);
				}
				if (typeFromTypeInt != null)
				{
					questions.add(new Question(itemId, binaryId, typeFromTypeInt, this));
				}
			}
			query.close();
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetAllOpenItems " + e.toString());
			e.printStackTrace();
			questions = null;
		}
		return questions;
	}

	/**
	 * Closed rows of every type, not of one; null on failure.
	 */
	public ArrayList<Question> getClosedQuestions()
	{
		ArrayList<Question> questions = new ArrayList<>();
		try
		{
			Cursor query = this.dbHelper.getDatabase().query("questions", this.getQuestionColumns(), "correctly_answered = 'true'", null, null,
																	 null, null);
			while (query.moveToNext())
			{
				final int itemId = query.getInt(0);
				final int binaryId = query.getInt(1);
				final int typeInt = query.getInt(3);
				QuestionType typeFromTypeInt = null;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					typeFromTypeInt = QuestionType.GetQuestionType(typeInt);
				}
				if (typeFromTypeInt != null)
				{
					questions.add(new Question(itemId, binaryId, typeFromTypeInt, this));
				}
			}
			query.close();
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetAllClosedQuestions " + e.toString());
			e.printStackTrace();
			questions = null;
		}
		return questions;
	}

	/**
	 * All inserts run in one transaction with one compiled statement, whose bindings are cleared
	 * after each row. Every value is bound as a string and correctly_answered is always "false".
	 * If any row fails, endTransaction runs without setTransactionSuccessful and every insert of
	 * this call is rolled back.
	 */
	public void insertUnansweredQuestions(final ArrayList<Question> list)
	{
		try
		{
			this.dbHelper.getDatabase().beginTransaction();
			String insert = "INSERT INTO questions";
			String columns = "item_id, binary_id, correctly_answered, question_type";
			String values = "(?, ?, ?, ?)";
			final SQLiteStatement compileStatement = this.dbHelper.getDatabase().compileStatement(
					insert + " (" + columns + ") VALUES " + values);
			final Iterator<Question> iterator = list.iterator();
			while (iterator.hasNext())
			{
				final Question question = iterator.next();
				compileStatement.bindString(1, "" + question.getItemId());
				compileStatement.bindString(2, "" + question.getBinaryId());
				compileStatement.bindString(3, "false");
				compileStatement.bindString(4, "" + question.getQuestionType().GetTypeInt());
				compileStatement.execute();
				compileStatement.clearBindings();
			}
			this.dbHelper.getDatabase().setTransactionSuccessful();
			this.dbHelper.getDatabase().endTransaction();
		}
		catch (Exception e)
		{
			_logger.error("Cannot AddQuestions_Unanswered " + e.toString());
			e.printStackTrace();
			this.dbHelper.getDatabase().endTransaction();
		}
	}

	/**
	 * Matches on item, binary and type together, so every matching row is closed; the number of
	 * changed rows is not checked.
	 */
	public void setQuestionClosed(Question question)
	{
		try
		{
			ContentValues contentValues = new ContentValues();
			Object itemId = question.getItemId();
			Object binaryId = question.getBinaryId();
			Object typeInt = question.getQuestionType().GetTypeInt();
			contentValues.put("correctly_answered", "true");
			this.dbHelper.getDatabase().update("questions", contentValues, "item_id = " + itemId + " AND binary_id = " + binaryId + " AND question_type = " + typeInt,
													   null);
		}
		catch (Exception e)
		{
			_logger.error("Cannot SetQuestion_Closed " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Returns false only when the answer was checked and judged wrong. In a game, a question that
	 * is not open changes nothing; with no lives left only correctness is judged and nothing is
	 * stored; a right answer raises the global answer counter and the game state's count and
	 * closes the question; a wrong one costs a life and, if it was the last, writes a highscore.
	 * Training never touches the game state and records only right answers.
	 */
	public boolean answerQuestion(final Question question, final int givenItemId, final QuestionType type, final boolean isTraining)
	{
		boolean result = true;
		if (!isTraining)
		{
			// Game state is looked up by the type argument, while setQuestionClosed matches the
			// row by the question's own type; when the two differ, one type's state changes and
			// another type's row closes.
			if (QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(type))
			{
				_logger.debug("State Before Answer: " + QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(type));
			}
			else
			{
				_logger.warn("Has no GameState before Answer!");
			}

			if (!this.isQuestionOpen(question))
			{
				_logger.warn("This question is not open! Dont know how this could happen! " + question);
			}
			else if (!this.getGameState(type).hasLifes())
			{
				_logger.error("User died already... You cannot answer anymore");
				if (question.getItemId() != givenItemId)
				{
					result = false;
				}
			}
			else if (question.getItemId() == givenItemId)
			{
				_logger.debug("Answer is correct: " + question);
				SettingsHolder.getInstance().getSettings().getSettingsStore().incrementQuizAnswers();
				this.increaseCorrectlyAnsweredQuestions(type);
				this.setQuestionClosed(question);
				if (QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(type))
				{
					_logger.debug("State After Answer: " + QuizApp.getInstance().getConfig().getGameItemCreator().getGameState(type));
				}
				else
				{
					_logger.warn("Has no GameState after Answer!");
				}
			}
			else
			{
				// decreaseLifes runs before the state is read again, so the check below sees the
				// reduced count; with 1 life left a wrong answer writes 0 and then, if hasLifes()
				// is false, the highscore is added.
				this.decreaseLifes(type);
				_logger.info("Answer is NOT correct: GivenAnswer: " + givenItemId + " CorrectAnswer: " + question.getItemId());
				if (QuizApp.getInstance().getConfig().getGameItemCreator().hasGameState(type))
				{
					GameState gameState = this.getGameState(type);
					_logger.debug("State After Answer: " + gameState);
					if (gameState != null && !gameState.hasLifes())
					{
						_logger.warn("User died now... Add Highscore!");
						this.addHighscoreFromState(gameState);
					}
				}
				else
				{
					_logger.warn("Has no GameState after Answer!");
				}
				result = false;
			}
		}
		else
		{
			if (question.getItemId() == givenItemId)
			{
				_logger.debug("Answer is correct: " + question);
				// Training progress goes to its own table; an already recorded binary stores
				// nothing new.
				this.increaseCorrectlyAnswered(question);
			}
			else
			{
				result = false;
			}
		}
		return result;
	}

	/**
	 * Deletes every question of every type together with all open/closed progress; syncQuestions
	 * calls it before re-inserting.
	 */
	public void clearQuestions()
	{
		try
		{
			this.dbHelper.getDatabase().delete("questions", null, null);
		}
		catch (Exception e)
		{
			_logger.error("Cannot ClearAllQuestions " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Existence check only; the first row decides. A failed query reads as no open question.
	 */
	public boolean hasOpenQuestion(final QuestionType type)
	{
		boolean found = false;
		try
		{
			Cursor query = this.dbHelper.getDatabase()
										.query("questions", this.getQuestionColumns(), "correctly_answered = 'false' AND question_type = " + type.GetTypeInt(),
											   null, null, null, null);
			if (query.moveToNext())
			{
				found = true;
				query.close();
			}
			else
			{
				found = false;
				query.close();
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot HasAnyOpenQuestion " + e.toString());
			e.printStackTrace();
			found = false;
		}
		return found;
	}

	/**
	 * Same row match as setQuestionClosed plus the open state; false on failure.
	 */
	public boolean isQuestionOpen(Question question)
	{
		boolean found = false;
		try
		{
			Cursor query = this.dbHelper.getDatabase()
										.query("questions", this.getQuestionColumns(), "item_id = " + question.getItemId() + " AND binary_id = " +
																					   question.getBinaryId() +
																					   " AND correctly_answered = 'false' AND question_type = " +
																					   question.getQuestionType().GetTypeInt(), null, null, null, null);
			if (query.moveToNext())
			{
				found = true;
				query.close();
			}
			else
			{
				found = false;
				query.close();
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot HasOpenQuestion " + e.toString());
			e.printStackTrace();
			found = false;
		}
		return found;
	}

	/**
	 * Both bounds inclusive: min 0 and max 4 give range 5 and nextInt(5) + 0, so 0 to 4. When max
	 * is below min the range is 0 or less and 0 is returned, which for an empty list makes the
	 * caller's get(0) throw.
	 */
	public static int randomInt(int min, int max)
	{
		_logger.trace("RandInt: Min: " + min + " - Max: " + max);
		int value = 0;
		Random localRandom = new Random();
		int range = max - min + 1;
		if (range <= 0)
		{
			_logger.trace("RandInt is <= 0!!!");
		}
		else
		{
			value = localRandom.nextInt(range) + min;
		}
		return value;
	}

	/**
	 * countQuestions is the number of answer options, one right and countQuestions - 1 wrong; 4
	 * gives 3 wrong ids. An empty map means free training over all available items, otherwise
	 * candidates come from the selected filters. When flag is false and the search for an item
	 * finds no unanswered binary, a question is forced from that item's binaries and marked with
	 * setForced(true). Returns null when nothing can be picked.
	 */
	public QuestionResult getRandomTrainingQuestion(QuestionType type, HashMap<String, ArrayList<QuestionFilter>> map, int countQuestions, boolean flag)
	{
		Question question = null;
		int wrongItemCount = countQuestions - 1;
		_logger.info("GetRandomTrainingQuestion " + type + " - " + map.keySet().size() + " - " + wrongItemCount);
		final AppMode appMode = SettingsHolder.getInstance().getSettings().getAppMode();
		QuestionResult result = null;
		ArrayList<QuestionFilter> filters = new ArrayList<>();
		ArrayList<Integer> possibleItemIds = new ArrayList<>();
		// This loop only logs the filters.
		Iterator<String> keyIterator = map.keySet().iterator();
		while (keyIterator.hasNext())
		{
			String str = keyIterator.next();
			_logger.trace("Filter: " + str + " - " + map.get(str));
			Iterator<QuestionFilter> filterIterator = map.get(str).iterator();
			while (filterIterator.hasNext())
			{
				QuestionFilter questionFilter = filterIterator.next();
				_logger.trace("QFO : " + questionFilter);
			}
		}

		// Free training: every available id from the items database, with non-numeric ids skipped.
		if (map.keySet().size() <= 0)
		{
			Iterator<String> allItemIdsIterator = SettingsHolder.getInstance().getSettings().getItemsDb().loadAvailableIds().iterator();
			while (allItemIdsIterator.hasNext())
			{
				String s = allItemIdsIterator.next();
				try
				{
					possibleItemIds.add(Integer.parseInt(s));
				}
				catch (Exception e)
				{
				}
			}
		}
		else
		{
			// Ids from all selected filters of all groups are unioned; only ids the items database
			// reports enabled are kept, each once.
			Iterator<String> filterKeyIterator = map.keySet().iterator();
			while (filterKeyIterator.hasNext())
			{
				final String key = filterKeyIterator.next();
				ArrayList<QuestionFilter> questionFilterObjects = map.get(key);
				filters.addAll(questionFilterObjects);
			}
			HashSet<Integer> idsOfPossibleItems = new HashSet();
			Iterator<QuestionFilter> filterIterator = filters.iterator();
			while (filterIterator.hasNext())
			{
				QuestionFilter filter = filterIterator.next();
				idsOfPossibleItems.addAll(filter.getFilterIds());
			}
			Iterator<Integer> idIterator = idsOfPossibleItems.iterator();
			while (idIterator.hasNext())
			{
				Integer itemId = idIterator.next();
				if (SettingsHolder.getInstance().getSettings().getItemsDb().isEnabled(itemId))
				{
					if (!possibleItemIds.contains(itemId))
					{
						possibleItemIds.add(itemId);
					}
				}
			}
			_logger.trace("idsOfPossibleItems: " + idsOfPossibleItems.size() + " - " + idsOfPossibleItems);
		}
		_logger.trace("idsOfPossibleItemsForThisAppVersion: " + possibleItemIds.size() + " - " + possibleItemIds);

		if (possibleItemIds.size() > 0)
		{
			// random order
			Collections.shuffle(possibleItemIds);

			KeyValuePair itemIdsOfBinary = null;
			if (map.keySet().size() <= 0)
			{
				// FREE TRAINING
				// get any item with the type needed which is remaining in idsOfPossibleItems
				while (question == null && possibleItemIds.size() > 0)
				{
					// Each pass tries the first id of the list and removes it unless a question is
					// built, so the loop ends after at most one pass per candidate. A pair's key
					// becomes the item id and its value the binary id, both parsed as integers.
					int itemId = possibleItemIds.get(0);
					try
					{
						ArrayList<BinaryObjectTableSource> allowedBinaries = new ArrayList<BinaryObjectTableSource>();
						if (type == QuestionType.Image)
						{
							allowedBinaries.add(BinaryObjectTableSource.Images);
						}
						else if (type == QuestionType.Sound)
						{
							allowedBinaries.add(BinaryObjectTableSource.Audio);
						}

						ArrayList<KeyValuePair> itemIdsOfBinaries = SettingsHolder.getInstance().getSettings().getItemsDb()
																		  .getBinaryItems(itemId, allowedBinaries,
																						  appMode);

						// A null list throws here and is caught below, after which the id is
						// removed like any other failed candidate.
						if (itemIdsOfBinaries.size() > 0)
						{
							int randPos = randomInt(0, itemIdsOfBinaries.size() - 1);
							_logger.trace("RandomPos: " + randPos);
							itemIdsOfBinary = itemIdsOfBinaries.get(randPos);
							try
							{
								question = new Question(Integer.parseInt(itemIdsOfBinary.getKey()), Integer.parseInt(itemIdsOfBinary.getValue()), type, this);
								question.setForced(false);
								break;
							}
							catch (Exception e)
							{
								try
								{
									_logger.error("GameItem " + e.toString());
									e.printStackTrace();
									// The itemId is removed before continue, so an item whose key
									// or value never parses is not tried again.
									possibleItemIds.remove(Integer.valueOf(itemId));
									continue;
								}
								catch (Exception ex)
								{

								}
							}
						}
						else
						{
							possibleItemIds.remove(Integer.valueOf(itemId));
							Collections.shuffle(possibleItemIds);
							continue;
						}
					}
					catch (Exception e)
					{
					}
					possibleItemIds.remove(Integer.valueOf(itemId));
					Collections.shuffle(possibleItemIds);
				}
			}
			else
			{
				// TRAINING

				// skip binaries that were already answered correctly
				Iterator<Integer> itemIterator = possibleItemIds.iterator();
				while (itemIterator.hasNext())
				{
					Integer itemId = itemIterator.next();
					ArrayList<KeyValuePair> binaryPairs;
					ArrayList<BinaryObjectTableSource> allowedBinaries = new ArrayList<BinaryObjectTableSource>();
					if (type == QuestionType.Image)
					{
						allowedBinaries.add(BinaryObjectTableSource.Images);
					}
					else if (type == QuestionType.Sound)
					{
						allowedBinaries.add(BinaryObjectTableSource.Audio);
					}
					binaryPairs = SettingsHolder.getInstance().getSettings().getItemsDb().getBinaryItems(itemId, allowedBinaries, appMode);
					if (binaryPairs.size() > 0)
					{
						Collections.shuffle(binaryPairs);
						HashSet<Integer> correctlyAnwswered = getCorrectlyAnsweredBinaries(itemId, type);
						// Items are judged by counts: with 3 binaries and 2 recorded as answered,
						// the shuffled binaries are searched for an unrecorded one; with 3 of 3
						// recorded the item is only logged. The recorded set comes from the
						// training table for this item and type.
						if (binaryPairs.size() > correctlyAnwswered.size())
						{
							Iterator<KeyValuePair> binaryIterator = binaryPairs.iterator();
							while (true)
							{
								if (!binaryIterator.hasNext())
								{
									break;
								}
								itemIdsOfBinary = binaryIterator.next();
								// A pair's value is the binary id, compared against the recorded
								// set.
								if (!correctlyAnwswered.contains(Integer.parseInt(itemIdsOfBinary.getValue())))
								{
									try
									{
										question = new Question(Integer.parseInt(itemIdsOfBinary.getKey()),
																Integer.parseInt(itemIdsOfBinary.getValue()),
																type, this);
										question.setForced(false);
										_logger.trace("Got unanswered question ItemId " + question.getItemId() + " BinaryId " + question.getBinaryId() +
													  " Answered: " + correctlyAnwswered.size() + "/" + binaryPairs.size());
										break;
									}
									catch (Exception e)
									{
										_logger.error("GameItem " + e.toString());
										e.printStackTrace();
										continue;
									}
								}
							}
						}
						else
						{
							_logger.trace(
									"All Questions are already answered of this species! " + itemId + " - " + correctlyAnwswered.size() + "/" +
									binaryPairs.size());
						}
						// Forcing uses the pair last visited by the search, or this item's first
						// shuffled pair if none was visited yet; the break then ends the item
						// loop.
						if (question == null && !flag)
						{
							_logger.trace("Didnt found any open question and should force return an question!");
							if (itemIdsOfBinary == null)
							{
								try
								{
									itemIdsOfBinary = binaryPairs.get(0);
								}
								catch (Exception ex)
								{
									continue;
								}
							}
							try
							{
								question = new Question(Integer.parseInt(itemIdsOfBinary.getKey()), Integer.parseInt(itemIdsOfBinary.getValue()), type,
														this);
								question.setForced(true);
								break;
							}
							catch (Exception e)
							{
								try
								{
									_logger.error("GameItem " + e.toString());
									e.printStackTrace();
								}
								catch (Exception ex)
								{

								}
							}
						}
					}
				}

			}
			_logger.debug("Got Game Item " + question);
			if (question != null)
			{
				// get wrong ItemIds and shuffle them
				List<Integer> idsOfWrongItems = getWrongItemIds(question);
				// Distractors are every other catalog item with a non-blank column 3, in random
				// order.
				Collections.shuffle(idsOfWrongItems);

				ArrayList<Integer> idsWithInBandType = new ArrayList<>();
				ArrayList<Integer> idsNotInBandType = new ArrayList<>();

				HashSet<Integer> filterItemIds = new HashSet();
				Iterator<String> mapKeyIterator = map.keySet().iterator();
				while (mapKeyIterator.hasNext())
				{
					ArrayList<QuestionFilter> questionFilterObjects = map.get(mapKeyIterator.next());
					Iterator<QuestionFilter> filterIterator = questionFilterObjects.iterator();
					while (filterIterator.hasNext())
					{
						final QuestionFilter questionFilterObj = filterIterator.next();
						filterItemIds.addAll(questionFilterObj.getFilterIds());
					}
				}

				// In filter mode, wrong ids that belong to the selected filters move to the front
				// while keeping their shuffled order: [7,3,9,5] with filter ids {3,5} becomes
				// [3,5,7,9], and 2 wrong ids then gives [3,5].
				if (map.keySet().size() > 0)
				{
					Iterator<Integer> wrongIdIterator = idsOfWrongItems.iterator();
					while (wrongIdIterator.hasNext())
					{
						Integer wrongId = wrongIdIterator.next();
						if (filterItemIds.contains(wrongId))
						{
							idsWithInBandType.add(wrongId);
						}
						else
						{
							idsNotInBandType.add(wrongId);
						}
					}
					idsOfWrongItems.clear();
					idsOfWrongItems.addAll(idsWithInBandType);
					idsOfWrongItems.addAll(idsNotInBandType);
				}

				// subList is a view of the first wrongItemCount ids and throws if fewer ids exist
				// or wrongItemCount is negative; nothing in this method catches that.
				List<Integer> trainingItems = idsOfWrongItems.subList(0, wrongItemCount);
				result = new QuestionResult(question, trainingItems);
			}
			else
			{
				result = null;
			}
		}
		else
		{
			_logger.error(
					"No items for this filter available! Just take some random item! This should never happen! Also not in free mode!");
			// Reached when no candidate id is left, for example when every filtered item is
			// disabled.
			result = null;
		}
		return result;
	}

	/**
	 * Tries up to 201 times; each failure, such as an empty open list or fewer than three wrong
	 * ids, counts one attempt, and after the last the result stays null. A success always carries
	 * three wrong ids. The open list is reloaded on every try.
	 */
	public QuestionResult getRandomQuestion(final QuestionType type)
	{
		QuestionResult res = null;
		List<Integer> trainingItems;
		int count = 0;
		while (count <= 200)
		{
			try
			{
				final ArrayList<Question> openQuestions = this.getOpenQuestions(type);
				// randomInt spans the whole list, so every open question has the same chance.
				final Question openQuestion = openQuestions.get(randomInt(0, openQuestions.size() - 1));
				List<Integer> idsOfWrongItems = getWrongItemIds(openQuestion);
				Collections.shuffle(idsOfWrongItems);
				trainingItems = idsOfWrongItems.subList(0, 3);
				res = new QuestionResult(openQuestion, trainingItems);
			}
			catch (Exception ex)
			{
				++count;
				continue;
			}
			break;
		}
		return res;
	}

	/**
	 * Returns every item except the question's, keeping only those whose column 3 is non-null and
	 * not blank once spaces are removed; null on failure. The column is written "ID", which SQLite
	 * matches case-insensitively to id.
	 */
	public ArrayList<Integer> getWrongItemIds(Question question)
	{
		ArrayList<Integer> arrayList = new ArrayList<>();
		try
		{
			int itemId = 0;
			Cursor query = getDatabase().query(getItemTableName(), this.getItemColumns(), "ID != " + question.getItemId(), null, null, null, null);
			while (query.moveToNext())
			{
				itemId = query.getInt(0);

				if (query.isNull(3) == false && query.getString(3).replace(" ", "").equals("") == false)
				{
					arrayList.add(itemId);
				}
			}
			query.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot GetAllWrongItemIds() " + e.toString());
			arrayList = null;
		}
		return arrayList;
	}

	// endregion

	// endregion

	// region HIGHSCORE_TABLE

	// region insert / update / create / delete

	private void addHighscoreFromState(final GameState gameState)
	{
		// The game state's name, counts and type become a new highscore dated now, with 0 passed
		// as the sent flag.
		this.addHighscore(
				new Highscore(gameState.GetName(), gameState.getCorrectlyAnswered(), new Date(), gameState.getQuestionType(), gameState.getWrongAnswers(), 0));
	}

	/**
	 * The date is stored as epoch milliseconds; successfully_send_to_server is not written on
	 * insert, so its value comes from the table definition.
	 */
	public void addHighscore(Highscore highscore)
	{
		try
		{
			ContentValues contentValues = new ContentValues();
			contentValues.put("name", highscore.GetName());
			contentValues.put("correctly_answered_questions", highscore.getPoints());
			contentValues.put("date", highscore.getDate().getTime());
			contentValues.put("question_type", highscore.getQuestionType().GetTypeInt());
			contentValues.put("wrong_answered_questions", highscore.getWrongAnswers());
			dbHelper.getDatabase().insert("highscore", null, contentValues);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot AddHighscore " + e.toString());
		}
	}

	/**
	 * The row is identified by its date in milliseconds, not by id, and marked as sent; two scores
	 * saved in the same millisecond would both be updated.
	 */
	public void updateHighscore(Highscore highscore)
	{
		try
		{
			ContentValues contentValues = new ContentValues();
			contentValues.put("name", highscore.GetName());
			contentValues.put("correctly_answered_questions", highscore.getPoints());
			contentValues.put("date", highscore.getDate().getTime());
			contentValues.put("question_type", highscore.getQuestionType().GetTypeInt());
			contentValues.put("wrong_answered_questions", highscore.getWrongAnswers());
			contentValues.put("successfully_send_to_server", true);
			dbHelper.getDatabase().update("highscore", contentValues, "date = " + highscore.getDate().getTime(), null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot AddHighscore " + e.toString());
		}
	}

	// endregion

	// region search / count / order

	public boolean hasHighscore(final QuestionType type)
	{
		// Only rows of this type with a non-zero correct count count as a highscore.
		boolean found = false;
		try
		{
			Cursor query = this.dbHelper.getDatabase().query("highscore", this.getHighscoreColumns(),
																	 "correctly_answered_questions != 0 AND question_type = " + type.GetTypeInt(),
																	 null, null, null, null);
			if (query.moveToNext())
			{
				found = true;
				query.close();
			}
			else
			{
				found = false;
				query.close();
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot HasHighscore " + e.toString());
			e.printStackTrace();
			found = false;
		}
		return found;
	}

	/**
	 * orders by amount and date.
	 */
	public ArrayList<Highscore> getAllHighscores(final QuestionType type)
	{
		// Column positions follow getHighscoreColumns, so the correct count is read at index 5 and
		// the sent flag at 6. An unknown type falls back to Image. Unlike the other readers, a
		// failure returns an empty list, not null.
		ArrayList<Highscore> arrayList = new ArrayList<>();
		try
		{
			Cursor query = this.dbHelper.getDatabase()
									   .query("highscore", this.getHighscoreColumns(), "question_type = " + type.GetTypeInt(), null,
											  null, null, "correctly_answered_questions DESC, date DESC");
			while (query.moveToNext())
			{
				final int id = query.getInt(0);
				final String name = query.getString(1);
				final long date = query.getLong(2);
				final int typeInt = query.getInt(3);
				final int wrongAnswered = query.getInt(4);
				final int correctlyAnswered = query.getInt(5);
				final int sentToServer = query.getInt(6);

				QuestionType questionType = QuestionType.Image;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					questionType = QuestionType.GetQuestionType(typeInt);
				}

				final Highscore item = new Highscore(id, name, correctlyAnswered, new Date(date), questionType, wrongAnswered, sentToServer);
				arrayList.add(item);
			}
			query.close();
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetAllHighscores " + e.toString());
			e.printStackTrace();
			arrayList = new ArrayList<>();
		}
		return arrayList;
	}

	/**
	 * Only the correct count is ordered on, so among equal scores the row returned is whichever
	 * SQLite delivers first; no rows gives null.
	 */
	public Highscore getBestHighscore(final QuestionType type)
	{
		Highscore highscore = null;
		try
		{
			Cursor query = this.dbHelper.getDatabase()
									   .query("highscore", this.getHighscoreColumns(), "question_type = " + type.GetTypeInt(), null,
											  null, null, "correctly_answered_questions DESC");
			if (query.moveToNext())
			{
				final int id = query.getInt(0);
				final String name = query.getString(1);
				final long date = query.getLong(2);
				final int typeInt = query.getInt(3);
				final int wrongAnswered = query.getInt(4);
				final int correctlyAnswered = query.getInt(5);
				final int sentToServer = query.getInt(6);

				QuestionType questionType = QuestionType.Image;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					questionType = QuestionType.GetQuestionType(typeInt);
				}

				highscore = new Highscore(id, name, correctlyAnswered, new Date(date), questionType, wrongAnswered, sentToServer);
				query.close();
			}
			else
			{
				query.close();
				highscore = null;
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetBestHighscore " + e.toString());
			e.printStackTrace();
			highscore = null;
		}
		return highscore;
	}

	/**
	 * Newest by stored date; same column positions as getAllHighscores.
	 */
	public Highscore getLatestHighscore(final QuestionType type)
	{
		Highscore highscore = null;
		try
		{
			Cursor query = this.dbHelper.getDatabase()
									   .query("highscore", this.getHighscoreColumns(), "question_type = " + type.GetTypeInt(), null,
											  null, null, "date DESC");
			if (query.moveToNext())
			{
				final int id = query.getInt(0);
				final String name = query.getString(1);
				final long date = query.getLong(2);
				final int typeInt = query.getInt(3);
				final int wrongAnswered = query.getInt(4);
				final int correctlyAnswered = query.getInt(5);
				final int sentToServer = query.getInt(6);

				QuestionType questionType = QuestionType.Image;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					questionType = QuestionType.GetQuestionType(typeInt);
				}

				highscore = new Highscore(id, name, correctlyAnswered, new Date(date), questionType, wrongAnswered, sentToServer);
				query.close();
			}
			else
			{
				query.close();
				highscore = null;
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetBestHighscore " + e.toString());
			e.printStackTrace();
			highscore = null;
		}
		return highscore;
	}

	// endregion

	// endregion

	// region GAME_STATE_TABLE

	// region insert / update / create / delete

	public boolean hasGameState(final QuestionType type)
	{
		// True when game_state has a row for this type; failures read as false.
		boolean found = false;
		try
		{
			Cursor query = this.dbHelper.getDatabase()
										.query("game_state", this.getGameStateColumns(), "question_type = " + type.GetTypeInt(), null, null, null, null);
			if (query.moveToNext())
			{
				found = true;
				query.close();
			}
			else
			{
				found = false;
				query.close();
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot HasGameState " + e.toString());
			e.printStackTrace();
			found = false;
		}
		return found;
	}

	/**
	 * id and question_type both take the type's integer; a new round starts with 3 lives and zero
	 * counts. A failed insert is only logged.
	 */
	public void createGameState(final QuestionType type, final String name)
	{
		try
		{
			final ContentValues contentValues = new ContentValues();
			contentValues.put("id", type.GetTypeInt());
			contentValues.put("name", name);
			contentValues.put("lifes", 3);
			contentValues.put("correctly_answered_questions", 0);
			contentValues.put("wrong_answered_questions", 0);
			contentValues.put("question_type", type.GetTypeInt());
			this.dbHelper.getDatabase().insert("game_state", null, contentValues);
		}
		catch (Exception e)
		{
			_logger.error("Cannot CreateGameState " + e.toString());
			e.printStackTrace();
		}
	}

	// endregion

	// region search / count / order

	public Pair<String, String> getImageAuthorLicense(final Question question)
	{
		Pair<String, String> pairAuthorLicense;
		try
		{
			Cursor query = this.getDatabase().query("images", this.getImageColumns(),
													"id = " + question.getBinaryId() + " AND " + this.getItemIdColumn() + " = " + question.getItemId(),
													null, null, null, null);
			if (query.moveToNext())
			{
				String nameOfAuthor = query.getString(2);
				String licenseType = query.isNull(3) || query.getString(3).equals("") ? "Copyright protected" : query.getString(3);
				pairAuthorLicense = new Pair<>(nameOfAuthor, licenseType);
				query.close();
			}
			else
			{
				pairAuthorLicense = null;
				query.close();
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetImageAuthorLicenseInfos " + e.toString());
			e.printStackTrace();
			pairAuthorLicense = null;
		}
		return pairAuthorLicense;
	}

	public String getAuthorName(final Question question)
	{
		// Rows with a null author are skipped; the first non-null author is returned, or null when
		// none is found or the query fails.
		String authorName;
		try
		{
			Cursor query = this.getDatabase().query(this.getAuthorTableName(), this.getAuthorColumns(),
													"id = " + question.getBinaryId() + " AND " + this.getSoundItemIdColumn() + " = " + question.getItemId(),
													null, null, null, null);
			while (true)
			{
				if (!query.moveToNext())
				{
					query.close();
					authorName = null;
					break;
				}
				if (!query.isNull(2))
				{
					authorName = query.getString(2);
					query.close();
					break;
				}
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetImageAuthorLicenseInfos " + e.toString());
			e.printStackTrace();
			authorName = null;
		}
		return authorName;
	}

	/**
	 * Positions follow getGameStateColumns; index 0, the id, is read and dropped. No row, an
	 * unknown type integer or an error all return null, which decreaseLifes and
	 * increaseCorrectlyAnsweredQuestions treat as no state.
	 */
	public GameState getGameState(final QuestionType type)
	{
		GameState gamestate;
		try
		{
			Cursor query = this.dbHelper.getDatabase()
										.query("game_state", this.getGameStateColumns(), "question_type = " + type.GetTypeInt(), null, null, null, null);
			if (query.moveToNext())
			{
				query.getInt(0);
				final String name = query.getString(1);
				final int lifes = query.getInt(2);
				final int correctlyAnswered = query.getInt(3);
				final int typeInt = query.getInt(4);
				final int wrongAnswered = query.getInt(5);
				QuestionType typeFromTypeInt = null;
				if (QuestionType.IsValidQuestionType(typeInt))
				{
					typeFromTypeInt = QuestionType.GetQuestionType(typeInt);
				}
				if (typeFromTypeInt == null)
				{
					_logger.warn("QuestionType unknown: " + typeInt);
					query.close();
					gamestate = null;
				}
				else
				{
					gamestate = GameState.create(name, lifes, correctlyAnswered, typeFromTypeInt, wrongAnswered);
					query.close();
				}
			}
			else
			{
				_logger.warn("There is no GameState!!!");
				query.close();
				gamestate = null;
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetGameState " + e.toString());
			e.printStackTrace();
			gamestate = null;
		}
		return gamestate;
	}

	// endregion

	// region InitGameState
	public void initGameState(final QuestionType type, final String name)
	{
		// An existing row is reset in place to 3 lives and zero counts, with a null name stored as
		// ""; otherwise createGameState inserts it with the name as given, null included.
		try
		{
			if (this.getGameState(type) != null)
			{
				final ContentValues contentValues = new ContentValues();
				contentValues.put("name", (name == null) ? "" : name);
				contentValues.put("lifes", 3);
				contentValues.put("correctly_answered_questions", 0);
				contentValues.put("wrong_answered_questions", 0);
				contentValues.put("question_type", type.GetTypeInt());
				this.dbHelper.getDatabase().update("game_state", contentValues, "question_type = " + type.GetTypeInt(), null);
			}
			else
			{
				this.createGameState(type, name);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot InitGameState " + e.toString());
		}
	}
	// endregion

	// region SetPlayerName
	public void setPlayerName(final String name, final QuestionType type)
	{
		// Changes only the name; lives and counts stay. With no row for the type nothing is
		// updated.
		try
		{
			final ContentValues contentValues = new ContentValues();
			contentValues.put("name", name);
			this.dbHelper.getDatabase().update("game_state", contentValues, "question_type = " + type.GetTypeInt(), null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot SetPlayerName " + e.toString());
		}
	}
	// endregion

	// region DecreaseLifes
	public GameState decreaseLifes(final QuestionType type)
	{
		// Read, then write lives - 1 and wrong + 1, then read again and return the new state; 3
		// lives and 0 wrong become 2 and 1. Without a stored state nothing is written and null
		// comes back. The steps are not in a transaction.
		GameState gamestate = null;
		try
		{
			final GameState oldState = this.getGameState(type);
			if (oldState != null)
			{
				final ContentValues contentValues = new ContentValues();
				contentValues.put("lifes", oldState.getLifes() - 1);
				contentValues.put("wrong_answered_questions", oldState.getWrongAnswers() + 1);
				this.dbHelper.getDatabase().update("game_state", contentValues, "question_type = " + type.GetTypeInt(), null);
				gamestate = this.getGameState(type);
			}
			else
			{
				_logger.warn("Cannot DecreaseLifes() Cause couldnt get the old GameState before update!");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot DecreaseLifes " + e.toString());
		}
		return gamestate;
	}
	// endregion

	// region GetCorrectlyAnsweredBinaries
	public HashSet<Integer> getCorrectlyAnsweredBinaries(final Integer itemId, final QuestionType type)
	{
		// Binary ids recorded as correctly answered in training for one item and type; empty on
		// error.
		HashSet<Integer> hashSet = new HashSet<>();
		try
		{
			final String[] columns = {"item_id", "question_type", "binary_id"};
			final Cursor query = this.dbHelper.getDatabase()
											  .query("correctly_answered_training_questions", columns,
													 "question_type = " + type.GetTypeInt() + " AND item_id = " + itemId, null, null, null, null);
			while (query.moveToNext())
			{
				query.getInt(0);// itemId
				hashSet.add(query.getInt(2));// binaryId
			}
			query.close();
		}
		catch (Exception e)
		{
			try
			{
				_logger.error("Cannot GetCorrectlyAnsweredTrainingQuestionBinaries " + e.toString());
				e.printStackTrace();
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				_logger.error("Cannot GetCorrectlyAnsweredTrainingQuestionBinaries " + e2.toString());
			}
		}
		return hashSet;
	}
	// endregion

	// region GetCorrectlyAnsweredCounts
	public HashMap<Integer, Integer> getCorrectlyAnsweredCounts(final QuestionType type)
	{
		// Counts recorded training answers per item for one type: rows for items 4, 4 and 9 give
		// {4=2, 9=1}. An error returns whatever was counted so far.
		HashMap<Integer, Integer> hashMap = new HashMap<>();
		try
		{
			final String[] columns = {"item_id", "question_type"};
			int itemId = 0;
			final Cursor query = this.dbHelper.getDatabase()
											  .query("correctly_answered_training_questions", columns, "question_type = " + type.GetTypeInt(),
													 null, null, null, null);
			while (query.moveToNext())
			{
				itemId = query.getInt(0);
				if (!hashMap.containsKey(itemId))
				{
					hashMap.put(itemId, 1);
				}
				else
				{
					final int intValue = hashMap.get(itemId);
					hashMap.remove(itemId);
					hashMap.put(itemId, intValue + 1);
				}
			}
			_logger.trace("GotAnswers for how many items: " + hashMap.keySet().size() + " - " + type);
			query.close();
		}
		catch (Exception e)
		{
			try
			{
				_logger.error("Cannot GetCorrectlyAnsweredTrainingQuestionCount " + e.toString());
				e.printStackTrace();
			}
			catch (Exception e2)
			{
				e2.printStackTrace();
				_logger.error("Cannot GetCorrectlyAnsweredTrainingQuestionCount " + e2.toString());
			}
		}
		return hashMap;
	}
	// endregion

	// region ClearCorrectlyAnswered
	public void clearCorrectlyAnswered()
	{
		// Deletes training progress of every item and type.
		try
		{
			this.dbHelper.getDatabase().delete("correctly_answered_training_questions", null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot ClearCorrectlyAnsweredTrainingQuestion " + e.toString());
		}
	}
	// endregion

	// region IncreaseCorrectlyAnswered
	public void increaseCorrectlyAnswered(Question question)
	{
		// Checks first, so each item, binary and type combination is stored once. If the check
		// throws, the binary counts as unanswered and the insert is tried anyway.
		try
		{
			final String[] columns = {"item_id", "binary_id", "question_type"};
			Cursor query;
			boolean alreadyAnsweredQuestion = false;
			try
			{
				query = this.dbHelper.getDatabase().query("correctly_answered_training_questions", columns,
																  "item_id = " + question.getItemId() + " AND binary_id = " + question.getBinaryId() +
																  " AND question_type = " + question.getQuestionType().GetTypeInt(), null, null, null, null);
				alreadyAnsweredQuestion = query.moveToNext();
				query.close();
			}
			catch (Exception ex)
			{
			}
			if (alreadyAnsweredQuestion)
			{
				_logger.trace(
						"Insert - Already answered " + question.getItemId() + " - " + question.getBinaryId() + " - " + question.getQuestionType());
			}
			else
			{
				final ContentValues contentValues = new ContentValues();
				contentValues.put("item_id", question.getItemId());
				contentValues.put("binary_id", question.getBinaryId());
				contentValues.put("question_type", question.getQuestionType().GetTypeInt());
				_logger.trace("Insert " + question.getItemId() + " - " + question.getBinaryId() + " - " + question.getQuestionType());
				dbHelper.getDatabase().insert("correctly_answered_training_questions", null, contentValues);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot IncreaseCorrectlyAnsweredTrainingQuestion " + e.toString());
		}
	}
	// endregion

	// region IncreaseCorrectlyAnsweredQuestions
	public GameState increaseCorrectlyAnsweredQuestions(QuestionType type)
	{
		// Same read, write, read steps as decreaseLifes, raising only the correct count; null when
		// no state exists.
		GameState gamestate = null;
		try
		{
			final GameState oldState = this.getGameState(type);
			if (oldState != null)
			{
				final ContentValues contentValues = new ContentValues();
				contentValues.put("correctly_answered_questions", oldState.getCorrectlyAnswered() + 1);
				this.dbHelper.getDatabase().update("game_state", contentValues, "question_type = " + type.GetTypeInt(), null);
				gamestate = this.getGameState(type);
			}
			else
			{
				_logger.warn("Cannot IncreaseCorrectlyAnsweredQuestions() Cause couldnt get the old GameState before update!");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot IncreaseCorrectlyAnsweredQuestions " + e.toString());
		}
		return gamestate;
	}
	// endregion

	// region :::::::::::::: helper methods

	// region GetAllItems
	public ArrayList<Question> getAllItems()
	{
		// Column 3 of each item goes to the package filter; for an allowed item every quiz image
		// becomes an Image question and every sound a Sound question, so 2 images and 1 sound give
		// 3. A null from getItemIds throws in the loop and makes the whole result null.
		ArrayList<Question> allQuestions = new ArrayList<>();
		try
		{
			final Cursor cursor = this.getDatabase().query(this.getItemTableName(), this.getItemColumns(), null, null, null, null, null, null);
			while (cursor.moveToNext())
			{
				int itemId = cursor.getInt(0);
				String band = cursor.getString(3);
				if (SupportModule.getInstance().getConfig().getPackageFilter().isAllowed(band))
				{
					final ArrayList<Integer> idsOfImages = this.getItemIds(itemId);
					for (final Integer binaryId : idsOfImages)
					{
						allQuestions.add(new Question(itemId, binaryId, QuestionType.Image, this));
					}
					final ArrayList<Integer> idsOfSounds = this.getSoundIds(itemId);
					for (final Integer binaryId : idsOfSounds)
					{
						allQuestions.add(new Question(itemId, binaryId, QuestionType.Sound, this));
					}
				}
			}
			cursor.close();
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetAllItems " + e.toString());
			e.printStackTrace();
			allQuestions = null;
		}
		return allQuestions;
	}
	// endregion

	// region GetAllSounds_FromItem
	private ArrayList<Integer> getSoundIds(final int itemId)
	{
		// Rows of the hard-coded "sounds" table linked to the item; errors are swallowed and the
		// ids read so far are returned.
		ArrayList<Integer> arrayList = new ArrayList<>();
		try
		{
			final Cursor query = this.getDatabase().query("sounds", this.getAuthorColumns(), this.getSoundItemIdColumn() + " = " + itemId, null, null, null,
														  null);
			while (query.moveToNext())
			{
				final int soundId = query.getInt(0);
				arrayList.add(soundId);
			}
			query.close();
		}
		catch (Exception ex)
		{
		}
		return arrayList;
	}
	// endregion

	@Override
	public String getItemName(int ItemId, boolean localized)
	{
		// Never returns null: unlocalized asks for the Latin name at index 2, localized for the
		// name at index 1 with the Latin name as fallback; missing names, a missing item or an
		// error all give "".
		String itemName = "";
		try
		{

			String nameLocalized = "";
			String nameLatin = "";
			Cursor query = this.getDatabase().query(this.getItemTableName(), this.getItemColumns(), "id" + " = " + ItemId, null, null,
													null, null);
			if (query.moveToNext())
			{
				nameLocalized = query.getString(1);
				nameLatin = query.getString(2);

				query.close();

				if (localized == false)
				{
					if (nameLatin == null)
					{
						itemName = "";
					}
					else
					{
						itemName = nameLatin;
					}
				}
				else
				{
					if (nameLocalized == null)
					{
						if (nameLatin == null)
						{
							_logger.error("Doesnt have Localized or Latin Name of Item: " + ItemId);
							itemName = "";
						}
						else
						{
							itemName = nameLatin;
						}
					}
					else
					{
						itemName = nameLocalized;
					}
				}

			}
			else
			{
				query.close();
				_logger.error("Cannot GetName_FromItem. Hasnt this item in DB!? " + ItemId);
				itemName = "";
			}
		}
		catch (Exception e)
		{
			_logger.error("Cannot GetName_FromItem " + e.toString());
			e.printStackTrace();
			itemName = "";
		}
		return itemName;
	}


	// region HasQuestionsLeft
	/**
	 * A round goes on while an open question is left. In an app mode with a question count (FREE:
	 * 15) the round also ends once that many questions were answered.
	 */
	public boolean hasQuestionsLeft(QuestionType type)
	{
		// Answered questions are correct plus wrong: 10 right and 5 wrong against a count of 15
		// gives 15 >= 15 and ends the round. With no count for the app mode or no game state, only
		// hasOpenQuestion decides.
		Integer questionCount = SettingsHolder.getInstance().getSettings().getAppMode().GetQuestionCount();
		GameState gameState = getGameState(type);
		if (questionCount != null && gameState != null && gameState.getCorrectlyAnswered() + gameState.getWrongAnswers() >= questionCount)
		{
			return false;
		}
		return hasOpenQuestion(type);
	}
	// endregion

	// region ResetGameState
	/**
	 * Ends a finished round: its score goes to the highscores, the game state starts again and the
	 * questions of this type are open again.
	 */
	public void resetGameState(QuestionType type)
	{
		// The state is read before initGameState zeroes it, so the highscore holds the round's
		// totals; the questions are reopened even when no state exists.
		try
		{
			GameState gameState = getGameState(type);
			if (gameState != null)
			{
				addHighscoreFromState(gameState);
				initGameState(type, gameState.GetName());
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("correctly_answered", "false");
			this.dbHelper.getDatabase().update("questions", contentValues, "question_type = ?", new String[]{"" + type.GetTypeInt()});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			_logger.error("Cannot ResetGameState " + e.toString());
		}
	}
	// endregion

	// region IsPlayerAlive
	public boolean isPlayerAlive(QuestionType type)
	{
		// A missing game state counts as not alive.
		GameState gameState = getGameState(type);
		boolean isAlive = false;
		if (gameState != null)
		{
			isAlive = gameState.hasLifes();
		}
		else
		{
			_logger.error("Has no GameState!");
		}
		return isAlive;
	}
	// endregion

	// endregion

	public String[] getQuestionColumns()
	{
		// These arrays fix the cursor positions the readers use: question rows are read with the
		// item at 0, the binary at 1 and the type at 3.
		return new String[]{"item_id", "binary_id", "correctly_answered", "question_type"};
	}

	/**
	 * getGameState reads the name at 1, lives at 2, correct count at 3, type at 4 and wrong count
	 * at 5.
	 */
	public String[] getGameStateColumns()
	{
		return new String[]{"id", "name", "lifes", "correctly_answered_questions", "question_type", "wrong_answered_questions"};
	}

	public String[] getHighscoreColumns()
	{
		return new String[]{"id", "name", "date", "question_type", "wrong_answered_questions", "correctly_answered_questions",
				"successfully_send_to_server"};
	}

	// endregion

}
