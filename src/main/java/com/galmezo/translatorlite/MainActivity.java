/*
 * Runs a two-language translator screen. A fixed table of language names and codes feeds a
 * searchable list, from which the user picks the source language for btn1 and the target for btn2.
 * Each pick is saved to shared preferences under "lang1" and "lang2" and shown again in onStart. A
 * Firebase listener on the "data" node keeps the static key and path strings current. The
 * translate button, or the keyboard's Done action, starts a trans task: it maps the two button
 * labels back to codes on the UI thread, calls AshenTranslate in the background, and shows the
 * result for copying or sharing.
 */
package com.galmezo.translatorlite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most fields are view handles assigned in onCreate, so the listeners, onStart and the trans task,
 * which all run after onCreate returns, can use them without null checks.
 */
public class MainActivity extends AppCompatActivity {

    private AdView mAdView;


    private Button btn1;
    private Button btn2;
    /**
     * Language label of btn1 used by the swap handler. Most paths store the bare name, but a pick
     * made while searching stores the text with its " ↓" suffix, which the swap handler strips
     * before use.
     */
    private String button1Txt;
    private String button2Txt;


    private EditText editTxtResult;


    private Button btn_translate;
    private EditText editTextTranslate;
    private ProgressBar progressBarSearch;
    private ImageButton btnCopy;
    private ImageButton imageButtonShare;
    private DatabaseReference mRefKEY;
    private ValueEventListener mKeyListener;
    private ListView mListView;
    private SearchView searchLang;
    private ImageButton btnHideListLanguages;
    private ImageButton imgSwitchLang;

    //array to store languages
    private List<List<String>> arrayList = new ArrayList<List<String>>();
    /**
     * Holds the names in the same order as arrayList and is the adapter's data, so while no filter
     * is active, a list position is also an index into this list and into arrayList.
     */
    private ArrayList<String> namesOnlyArr = new ArrayList<String>();
    /**
     * Once a search filter is applied, the adapter's positions refer to the filtered items rather
     * than to namesOnlyArr, which is why the item-click handler reads the tapped row's text
     * whenever a query is present.
     */
    private ArrayAdapter listAdapter;
    /**
     * True while the language list, its search view and its hide button are shown; set by btn1 and
     * btn2, and cleared by the hide button, a successful pick and the Back key.
     */
    private Boolean isClickedList = false;
    /**
     * Tells the item-click handler which side the next pick sets: 0 updates btn1 and "lang1", 1
     * updates btn2 and "lang2".
     */
    private int request_code_language = 0;

    /**
     * Read by each trans task when it builds its translator; it stays at its initial value until
     * the first Firebase snapshot arrives.
     */
    public static String mAuthKey = "";
    /**
     * Holds the string of the "path" child of the Firebase "data" node, refreshed with the key on
     * every change.
     */
    public static String ashenMobAuth = "";
    public static int points = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //call process for languages
        process();

        setContentView(R.layout.content_main);

        //action bar stuff
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //initialize components
        progressBarSearch = findViewById(R.id.progressBarSearch);
        btnCopy = findViewById(R.id.btnCopy);



        //set admob stuff
        mAdView = findViewById(R.id.adView);
        // Builds the banner request; addTestDevice asks AdMob to serve test ads to the device with
        // that id.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // The listener is attached before loadAd so every outcome of the request reaches it; its
        // callbacks take no action.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // Starts the ad request asynchronously; the AdView shows the ad when it arrives.
        mAdView.loadAd(adRequest);


        //set onclick for copy button
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // editTxtResult is only assigned later in onCreate, but a click can only arrive
                // after onCreate has returned, so the field is set by then.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the result field currently holds, including text the user has
                // edited, with no clip label.
                ClipData clip = ClipData.newPlainText(null,  editTxtResult.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MainActivity.this, "Text has been copied", Toast.LENGTH_SHORT).show();
            }
        });

        //set query text listener
        searchLang = findViewById(R.id.searchLang);
        // Filtering on both change and submit narrows the list as the user types; returning false
        // keeps the SearchView's default handling.
        searchLang.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The filter runs asynchronously and replaces the adapter's visible items when it
                // publishes its results.
                listAdapter.getFilter().filter(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listAdapter.getFilter().filter(newText);
                return false;
            }

        });

        //another click listener for share the result
        imageButtonShare = findViewById(R.id.imageButtonShare);
        imageButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the current result text as a plain-text share with an empty subject,
                // through a system chooser with no title.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                //set subject
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");

                //set text to share
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, editTxtResult.getText().toString() );
                startActivity(Intent.createChooser(sharingIntent, null));
            }
        });

        //edit text for enter keyword
        editTextTranslate = findViewById(R.id.editTextTranslate);

        //translate button on default
        btn_translate = findViewById(R.id.btn_translate);
        btn_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is created for each click because an AsyncTask instance can execute
                // only once; no parameters are passed because the task reads its inputs from the
                // views in onPreExecute.
                new trans().execute();
            }
        });

        //edit text for results
        editTxtResult =  findViewById(R.id.editTxtResult);

        //firebase database instance
        mRefKEY = FirebaseDatabase.getInstance().getReference().child("data");
        // Stays attached until onDestroy, so every later change of "data" replaces both values; a
        // translation uses whatever key is set when its task starts.
        mKeyListener = mRefKEY.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //get firebase details, service path from firebase
                //store service path and credentials as public static strings
                mAuthKey = dataSnapshot.child("key").getValue().toString();
                ashenMobAuth = dataSnapshot.child("path").getValue().toString();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        //list view for launch the language names
        mListView = findViewById(R.id.languageListView);
        // Each row uses the platform's simple_list_item_1 layout, which is a TextView, and the
        // item-click handler relies on this when it casts the tapped view to TextView.
        listAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, namesOnlyArr);


        //image button for hide the languages list view
        btnHideListLanguages = findViewById(R.id.btnHideListLanguages);
        btnHideListLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the list, the search view and this button, and resets the flag, so the
                // next tap on btn1 or btn2 opens the list again.
                mListView.setVisibility(View.GONE);
                btnHideListLanguages.setVisibility(View.GONE);
                isClickedList = false;
                searchLang.setVisibility(View.GONE);
            }
        });


        //set adpter for list view
        mListView.setAdapter(listAdapter);

        //keep the parent from taking the list's touch events
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asks the parent views not to intercept this gesture; returning false still lets
                // the list handle the event itself for scrolling and item clicks.
                mListView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The swap control is the view with id textViewTo.
        imgSwitchLang = findViewById(R.id.textViewTo);
        btn1 = findViewById(R.id.btn1);
        // These start as the layout's labels; onStart overwrites them with any saved choices.
        button1Txt = btn1.getText().toString();
        btn2 =  findViewById(R.id.btn2);
        button2Txt= btn2.getText().toString();



        //switch the two languages
        imgSwitchLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //when click, switch the button text
                //first remove the arrow from txt, and add it back again...
                btn1.setText(button2Txt.replace(" ↓","") + " ↓");
                btn2.setText(button1Txt.replace(" ↓","") + " ↓");
                // Removes the arrow from the new text, keeping a name's spaces; these values are saved so
                // onStart shows the swapped pair again.
                button1Txt = btn1.getText().toString().replace(" ↓","").replace("↓","");
                button2Txt = btn2.getText().toString().replace(" ↓","").replace("↓","");
                // Each commit writes synchronously, so both choices are on disk before the handler
                // returns.
                getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                        .edit()
                        .putString("lang1", button1Txt.replace(" ↓","").replace("↓",""))
                        .commit();

                getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                        .edit()
                        .putString("lang2", button2Txt.replace(" ↓","").replace("↓",""))
                        .commit();
            }
        });


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records the side before toggling. If the list is already open from btn2, tapping
                // btn1 closes it but still sets the side to 0.
                request_code_language = 0;

                //when button is clicked, show the list of languages, or hide it if shown
                if (isClickedList == false) {
                    mListView.setVisibility(View.VISIBLE);
                    btnHideListLanguages.setVisibility(View.VISIBLE);
                    searchLang.setVisibility(View.VISIBLE);
                    isClickedList = true;
                } else {

                    searchLang.setVisibility(View.GONE);
                    btnHideListLanguages.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    isClickedList = false;
                }
            }
        });


        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                request_code_language = 1;
                //when button is clicked, show the list of languages, or hide it if shown
                if (isClickedList == false) {
                    mListView.setVisibility(View.VISIBLE);
                    btnHideListLanguages.setVisibility(View.VISIBLE);
                    searchLang.setVisibility(View.VISIBLE);
                    isClickedList = true;
                } else {
                    btnHideListLanguages.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    searchLang.setVisibility(View.GONE);
                    isClickedList = false;
                }
            }
        });


        //item click for listview
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each side has three cases. With no query, position i indexes namesOnlyArr
                // directly. With a query, the name comes from the tapped row, because filtered
                // positions no longer match namesOnlyArr. A pick equal to the other button's
                // label, without its arrow, is rejected with a toast and the list stays open.
                if (request_code_language == 0) {

                    // Example: btn2 shows "French ↓" and, with no query, the user taps "French";
                    // the names are equal and the query is empty, so control reaches the final
                    // else and only the toast appears.
                    if (!btn2.getText().toString().replace(" ↓","").equals(namesOnlyArr.get(i))
                            && TextUtils.isEmpty(searchLang.getQuery())) {
                        btn1.setText(namesOnlyArr.get(i) + " ↓");
                        isClickedList = false;
                        mListView.setVisibility(View.GONE);
                        button1Txt= namesOnlyArr.get(i);


                        getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang1", namesOnlyArr.get(i))
                                .commit();

                        btnHideListLanguages.setVisibility(View.GONE);
                        searchLang.setVisibility(View.GONE);
                        // Clearing the query fires onQueryTextChange with empty text, which
                        // removes the adapter filter, so the list shows all languages when it is
                        // next opened.
                        searchLang.setQuery(null, true);

                    } else if (!TextUtils.isEmpty(searchLang.getQuery())) {
                        //search is there
                        if (!btn2.getText().toString().replace(" ↓","").equals(((TextView) view).getText().toString())) {
                            btn1.setText(((TextView) view).getText().toString() + " ↓");
                            // Unlike the unfiltered path, this stores the label with its " ↓"
                            // suffix; the swap handler strips it, and onStart replaces it with the
                            // saved bare name.
                            button1Txt = btn1.getText().toString();
                            isClickedList = false;
                            mListView.setVisibility(View.GONE);


                            getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("lang1", ((TextView) view).getText().toString())
                                    .commit();


                            btnHideListLanguages.setVisibility(View.GONE);
                            searchLang.setVisibility(View.GONE);
                            searchLang.setQuery(null, true);
                        } else {
                            //both are the same lang
                            Toast.makeText(MainActivity.this, "Cannot select same language for both", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //both are the same language
                        Toast.makeText(MainActivity.this, "Cannot select same language for both", Toast.LENGTH_SHORT).show();
                    }
                }


                //check request code - for lang2
                else if (request_code_language == 1) {
                    // Mirror of the btn1 case: the pick is checked against btn1's label and saved
                    // under "lang2".
                    if (!btn1.getText().toString().replace(" ↓","").equals(namesOnlyArr.get(i))
                            && TextUtils.isEmpty(searchLang.getQuery())) {
                        btn2.setText(namesOnlyArr.get(i) + " ↓");
                        // This stores btn2's text with its " ↓" suffix, while the search path
                        // below stores the bare name.
                        button2Txt = btn2.getText().toString();
                        isClickedList = false;
                        mListView.setVisibility(View.GONE);
                        btnHideListLanguages.setVisibility(View.GONE);

                        getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                                .edit()
                                .putString("lang2", namesOnlyArr.get(i))
                                .commit();

                        searchLang.setVisibility(View.GONE);
                        // Resets the filter through onQueryTextChange, as in the btn1 case.
                        searchLang.setQuery(null, true);

                    } else if (!TextUtils.isEmpty(searchLang.getQuery())) {
                        //search is there
                        if (!btn1.getText().toString().replace(" ↓","").equals(((TextView) view).getText().toString())) {
                            btn2.setText(((TextView) view).getText().toString() + " ↓");
                            button2Txt = ((TextView) view).getText().toString();
                            isClickedList = false;
                            mListView.setVisibility(View.GONE);


                            getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("lang2", ((TextView) view).getText().toString())
                                    .commit();

                            btnHideListLanguages.setVisibility(View.GONE);
                            searchLang.setVisibility(View.GONE);
                            searchLang.setQuery(null, true);
                        } else {
                            //both are the same lang
                            Toast.makeText(MainActivity.this, "Cannot select same language for both", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Cannot select same language for both", Toast.LENGTH_SHORT).show();

                    }
                }


            }
        });


        // With this setting, changes made through the adapter's own add, remove or clear methods
        // refresh the list at once.
        listAdapter.setNotifyOnChange(true);
        // Done on the keyboard goes through performClick, so it starts a translation by the same
        // route as tapping the button; returning false keeps the editor's default handling of the
        // action.
        editTextTranslate.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextTranslate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btn_translate.performClick();
                }
                return false;
            }
        });
    }




    //function for languages

    private void process() {
        //languages and their codes
        arrayList.add(Arrays.asList("Afrikaans","af"));
        // Each display name must exactly match the label shown on a button, minus " ↓", for trans
        // to find its code; for example, a btn1 label of "Chinese Simplified ↓" resolves lang1 to
        // "zh-CN". The order of these rows sets the order of the list.
        arrayList.add(Arrays.asList("Albanian","sq"));
        arrayList.add(Arrays.asList("Amharic","am"));
        arrayList.add(Arrays.asList("Arabic","ar"));
        arrayList.add(Arrays.asList("Armenian","hy"));
        arrayList.add(Arrays.asList("Azerbaijani","az"));
        arrayList.add(Arrays.asList("Basque","eu"));
        arrayList.add(Arrays.asList("Belarusian","be"));
        arrayList.add(Arrays.asList("Bengali","bn"));
        arrayList.add(Arrays.asList("Bosnian","bs"));
        arrayList.add(Arrays.asList("Bulgarian","bg"));
        arrayList.add(Arrays.asList("Catalan","ca"));
        arrayList.add(Arrays.asList("Cebuano","ceb"));
        arrayList.add(Arrays.asList("Chichewa","ny"));
        arrayList.add(Arrays.asList("Corsican","co"));
        arrayList.add(Arrays.asList("Croatian","hr"));
        arrayList.add(Arrays.asList("Czech","cs"));
        arrayList.add(Arrays.asList("Chinese Simplified","zh-CN"));
        arrayList.add(Arrays.asList("Chinese Traditional","zh-TW"));
        arrayList.add(Arrays.asList("Danish","da"));
        arrayList.add(Arrays.asList("Dutch","nl"));
        arrayList.add(Arrays.asList("English","en"));
        arrayList.add(Arrays.asList("Esperanto","eo"));
        arrayList.add(Arrays.asList("Estonian","et"));
        arrayList.add(Arrays.asList("Filipino","tl"));
        arrayList.add(Arrays.asList("Finnish","fi"));
        arrayList.add(Arrays.asList("French","fr"));
        arrayList.add(Arrays.asList("Frisian","fy"));
        arrayList.add(Arrays.asList("Galician","gl"));
        arrayList.add(Arrays.asList("Georgian","ka"));
        arrayList.add(Arrays.asList("German","de"));
        arrayList.add(Arrays.asList("Greek","el"));
        arrayList.add(Arrays.asList("Gujarati","gu"));
        arrayList.add(Arrays.asList("Haitian Creole","ht"));
        arrayList.add(Arrays.asList("Hausa","ha"));
        arrayList.add(Arrays.asList("Hawaiian","haw"));
        arrayList.add(Arrays.asList("Hebrew","iw"));
        arrayList.add(Arrays.asList("Hindi","hi"));
        arrayList.add(Arrays.asList("Hmong","hmn"));
        arrayList.add(Arrays.asList("Hungarian","hu"));
        arrayList.add(Arrays.asList("Icelandicl","is"));
        arrayList.add(Arrays.asList("igbo","ig"));
        arrayList.add(Arrays.asList("Indonesian","id"));
        arrayList.add(Arrays.asList("Irish","ga"));
        arrayList.add(Arrays.asList("Italian","it"));
        arrayList.add(Arrays.asList("Japanese","ja"));
        arrayList.add(Arrays.asList("Javanese","jw"));
        arrayList.add(Arrays.asList("Kannada","kn"));
        arrayList.add(Arrays.asList("Kazakh","kk"));
        arrayList.add(Arrays.asList("Khmer","km"));
        arrayList.add(Arrays.asList("Korean","ko"));
        arrayList.add(Arrays.asList("Kurdish (Kurmanji)","ku"));
        arrayList.add(Arrays.asList("Kyrgyz","ky"));
        arrayList.add(Arrays.asList("Lao","lo"));
        arrayList.add(Arrays.asList("Latin","la"));
        arrayList.add(Arrays.asList("Latvian","lv"));
        arrayList.add(Arrays.asList("Lithuanian","lt"));
        arrayList.add(Arrays.asList("Luxembourgish","lb"));
        arrayList.add(Arrays.asList("Macedonian","mk"));
        arrayList.add(Arrays.asList("Malagasy","mg"));
        arrayList.add(Arrays.asList("Malay","ms"));
        arrayList.add(Arrays.asList("Malayalam","ml"));
        arrayList.add(Arrays.asList("Maltese","mt"));
        arrayList.add(Arrays.asList("Maori","mi"));
        arrayList.add(Arrays.asList("Marathi","mr"));
        arrayList.add(Arrays.asList("Mongolian","mn"));
        arrayList.add(Arrays.asList("Myanmar (Burmese)","my"));
        arrayList.add(Arrays.asList("Nepali","ne"));
        arrayList.add(Arrays.asList("Norwegian","no"));
        arrayList.add(Arrays.asList("Pashto","ps"));
        arrayList.add(Arrays.asList("Persian","fa"));
        arrayList.add(Arrays.asList("Polish","pl"));
        arrayList.add(Arrays.asList("Portuguese","pt"));
        arrayList.add(Arrays.asList("Punjabi","pa"));
        arrayList.add(Arrays.asList("Romanian","ro"));
        arrayList.add(Arrays.asList("Russian","ru"));
        arrayList.add(Arrays.asList("Samoan","sm"));
        arrayList.add(Arrays.asList("Scots Gaelic","gd"));
        arrayList.add(Arrays.asList("Serbian","sr"));
        arrayList.add(Arrays.asList("Sesotho","st"));
        arrayList.add(Arrays.asList("Shona","sn"));
        arrayList.add(Arrays.asList("Sindhi","sd"));
        arrayList.add(Arrays.asList("Sinhala","si"));
        arrayList.add(Arrays.asList("Slovak","sk"));
        arrayList.add(Arrays.asList("Slovenian","sl"));
        arrayList.add(Arrays.asList("Somali","so"));
        arrayList.add(Arrays.asList("Spanish","es"));
        arrayList.add(Arrays.asList("Sundanese","su"));
        arrayList.add(Arrays.asList("Swahili","sw"));
        arrayList.add(Arrays.asList("Swedish","sv"));
        arrayList.add(Arrays.asList("Tajik","tg"));
        arrayList.add(Arrays.asList("Tamil","ta"));
        arrayList.add(Arrays.asList("Telugu","te"));
        arrayList.add(Arrays.asList("Thai","th"));
        arrayList.add(Arrays.asList("Turkish","tr"));
        arrayList.add(Arrays.asList("Ukrainian","uk"));
        arrayList.add(Arrays.asList("Urdu","ur"));
        arrayList.add(Arrays.asList("Uzbek","uz"));
        arrayList.add(Arrays.asList("Vietnamese","vi"));
        arrayList.add(Arrays.asList("Welsh","cy"));
        arrayList.add(Arrays.asList("Xhosa","xh"));
        arrayList.add(Arrays.asList("Yiddish","yi"));
        arrayList.add(Arrays.asList("Yoruba","yo"));
        arrayList.add(Arrays.asList("Zulu","zu"));

        // Copies the names in table order, so index x in namesOnlyArr names the same language as
        // entry x in arrayList.
        for (int x = 0;x<arrayList.size();x++) {
            namesOnlyArr.add(arrayList.get(x).get(0));
        }

    }



    //fun for ads

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Items other than action_upgrade are passed to the default handling.
        if (id == R.id.action_upgrade) {
            loadRewardedVideoAd();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    private void loadRewardedVideoAd() {
    }

    private void showRewardedVideo() {
    }


    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the activity is paused
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called when activity destroying
     */
    @Override
    public void onDestroy() {
        // Detaches the Firebase listener before the activity is torn down, so later changes to
        // "data" no longer call back into a destroyed activity or keep a reference to it.
        mRefKEY.removeEventListener(mKeyListener);
        super.onDestroy();
    }


    @Override
    protected void onStart() {
        // Runs after onCreate and each time the activity becomes visible again. A null value means
        // nothing was saved, and the layout or current label stays; for example, a saved "German"
        // makes btn1 show "German ↓" and sets button1Txt to "German".
        super.onStart();

        //get sharedpref
        if (getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString("lang1", null) != null) {
            btn1.setText(getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                    .getString("lang1",null)+" ↓");
            button1Txt = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString("lang1",null);

        }

        if (getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString("lang2", null) != null) {
            btn2.setText(getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                    .getString("lang2",null)+" ↓");
            button2Txt = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString("lang2",null);

        }
    }



    //handle on key down events
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here; other actions go to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return super.onKeyDown(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                //on press back button
                if (isClickedList) {
                    isClickedList = false;
                    mListView.setVisibility(View.GONE);
                    btnHideListLanguages.setVisibility(View.GONE);
                    searchLang.setVisibility(View.GONE);
                    return true;
                } else {
                    // Returning true after the default back handling consumes the key, so the
                    // event is not handled again below.
                    super.onBackPressed();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }




    //async task for translation
    private class trans extends AsyncTask<String, Void, String> {
        /**
         * A new translator is built for each task with the key current when the task starts.
         */
        private AshenTranslate translator;
        // Read from the views on the UI thread before the request runs in the background.
        private String lang1 = null;
        /**
         * Each stays null when the matching button's label has no exact match in arrayList, and it
         * is passed to translate as it stands.
         */
        private String lang2 = null;
        private String textToTranslate;

        @Override
        protected void onPreExecute() {

            //run
            btnCopy.setVisibility(View.GONE);
            imageButtonShare.setVisibility(View.GONE);
            progressBarSearch.setVisibility(View.VISIBLE);
            // Reads the static key at this moment; a Firebase update after this point does not
            // affect this task.
            translator = new AshenTranslate(MainActivity.mAuthKey);
            // A single pass over all entries resolves both labels; for example, "English ↓" and
            // "Spanish ↓" give lang1 "en" and lang2 "es".
            for (int x = 0; x<arrayList.size();x++) {
                if (arrayList.get(x).get(0).equals(btn1.getText().toString().replace(" ↓",""))){
                    lang1 = arrayList.get(x).get(1);

                }
                if (arrayList.get(x).get(0).equals(btn2.getText().toString().replace(" ↓",""))) {
                    lang2 = arrayList.get(x).get(1);

                }
            }
            // The input text is read here on the UI thread, because doInBackground runs on a
            // worker thread and must not touch views.
            textToTranslate = editTextTranslate.getText().toString();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Pauses for one second before the request, so the progress bar is shown for at least
            // that long; if the sleep is interrupted, the trace is printed and the request still
            // runs.
            try {
                //delay
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The translation, or null on failure, is handed to onPostExecute on the UI thread.
            return translator.translate(textToTranslate,
                    lang1,lang2);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress bar is hidden whatever the outcome. Copy and share were hidden in
            // onPreExecute and come back only with a non-empty result, so after a failed
            // translation they stay hidden while the result field keeps its earlier text.
            progressBarSearch.setVisibility(View.GONE);
            // TextUtils.isEmpty treats both a null and a zero-length result as no result.
            if (TextUtils.isEmpty(result)) {
                //empty...
                Toast.makeText(MainActivity.this,"No search results found...",Toast.LENGTH_SHORT).show();
            } else {
                try {
                    btnCopy.setVisibility(View.VISIBLE);
                    imageButtonShare.setVisibility(View.VISIBLE);
                    editTxtResult.setText(result);


                } catch (Exception e) {

                }
            }
        }
    }
}
