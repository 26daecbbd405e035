/*
 * Builds a fixed catalogue: buildUnitsList creates seven Unit objects, fills each with Model
 * entries, and returns them in a new list on every call. Unit and Model are plain holders with
 * public, mutable fields, and nothing checks or copies what is put into them. A few local strings,
 * one for the animation descriptor and one for the model file, are reused across entries and
 * reassigned between units. Each Model therefore captures whatever value the local holds at the
 * moment its constructor runs.
 */
package au.com.torsavio.showcase;

import java.util.ArrayList;
import java.util.List;

public class UnitsListFactory {

	/**
	 * Each call allocates fresh Unit and Model objects, so a caller can change the result without
	 * affecting later calls. The add calls at the end of the method set the list order.
	 */
	public static List<Unit> buildUnitsList() {
		

		List<Unit> units = new ArrayList<Unit>();

		Unit arriva = new Unit();

		// The first unit uses three descriptors, and each of its models takes one according to the
		// finish in its description. Black pebbles get flames_black, white quartz gets flames, and
		// large quartz on small quartz gets flames_mixed.
		String flames_black = "ANIM{arriva752_black_512x256_00000.jpg, arriva752_black_512x256_00001.jpg,arriva752_black_512x256_00002.jpg,arriva752_black_512x256_00003.jpg, arriva752_black_512x256_00004.jpg,arriva752_black_512x256_00005.jpg,arriva752_black_512x256_00006.jpg, arriva752_black_512x256_00007.jpg,arriva752_black_512x256_00008.jpg, arriva752_black_512x256_00009.jpg,arriva752_black_512x256_00010.jpg,} fps=25 blend=true";
		
		String flames = "ANIM{arriva752_white_512x256_00000.jpg, arriva752_white_512x256_00001.jpg,arriva752_white_512x256_00002.jpg,arriva752_white_512x256_00003.jpg, arriva752_white_512x256_00004.jpg,arriva752_white_512x256_00005.jpg,arriva752_white_512x256_00006.jpg, arriva752_white_512x256_00007.jpg,arriva752_white_512x256_00008.jpg, arriva752_white_512x256_00009.jpg,arriva752_white_512x256_00010.jpg,} fps=25 blend=true";
		
		String flames_mixed = "ANIM{752_whitemixed_00000.jpg, 752_whitemixed_00001.jpg, 752_whitemixed_00002.jpg, 752_whitemixed_00003.jpg, 752_whitemixed_00004.jpg, 752_whitemixed_00005.jpg, 752_whitemixed_00006.jpg, 752_whitemixed_00007.jpg,} fps=25 blend=true";
		
		// Every model of the first unit shares this model file until the local is reassigned for
		// the next unit.
		String model = "arriva752.h3d";		
		
		arriva.title = "752 RANGE";
		arriva.trackingName = "ARRIVA-752";
	    // The headline drawable is the same resource as the first model's res. This holds for
	    // every unit built in this method.
	    arriva.headlineRes = R.drawable.arriva_black_blackinner_blackbeads;
	    arriva.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=319";
	   
	    
		// The URL argument is null here and for every Model in this method, so only the Unit
		// carries a link. Tracking names are the unit's tracking name plus a suffix. The list
		// keeps insertion order, not suffix order; for example -13 sits third, ahead of -03.
		arriva.models.add(new Model(arriva.trackingName + "-01",
				   "Black inner, black outer. Black pebbles.", 
				   R.drawable.arriva_black_blackinner_blackbeads, 
				   null,
				   model, flames_black, "arriva_black_blackinner_blackbeads.jpg"));
		
		arriva.models.add(new Model(arriva.trackingName + "-02",
				  "Black inner, black outer. White quartz.",
				   R.drawable.arriva_black_blackinner_whitequarts, null,
				   model, flames, "arriva_black_blackinner_whitequarts.jpg"));
		
		arriva.models.add(new Model(arriva.trackingName +"-13",
				 "Black inner, black outer. White large quartz on a bed of small white quartz.",
				   R.drawable.arriva_black_blackinner_mixed, null,
				   model, flames_mixed, "arriva_black_blackinner_whitequarts.jpg"));
			
		arriva.models.add(new Model(arriva.trackingName + "-03",
				   "Stainless steel inner, black outer. Black pebbles.", 
				   R.drawable.arriva_black_ssinner_blackbeads, null,
				   model, flames_black,"arriva_black_ssinner_blackbeads.jpg"));
		
		arriva.models.add(new Model(arriva.trackingName + "-04",
				               "Stainless steel inner, black outer. White quartz.", 
				   R.drawable.arriva_black_ssinner_whitequarts, null,
				   model, flames,"arriva_black_ssinner_whitequarts.jpg"));
	
		
		arriva.models.add(new Model(arriva.trackingName +"-09",
				                "Flat black. Black pebbles.", 
				   R.drawable.arriva_flatblack_blackbeads, null,
				   model, flames_black,"arriva_flatblack_blackbeads.jpg"));
		
		arriva.models.add(new Model(arriva.trackingName +"-10",
				                "Flat black. White quartz.", 
				   R.drawable.arriva_flatblack_whitequarts, null,
				   model, flames, "arriva_flatblack_whitequarts.jpg"));
		
		arriva.models.add(new Model(arriva.trackingName +"-15",
				                "Flat black. White quartz. White large quartz on a bed of small white quartz.", 
				   R.drawable.arriva_flatblack_mixed, null,
				   model, flames_mixed, "arriva_flatblack_whitequarts.jpg"));
		
		arriva.models.add(new Model(arriva.trackingName+"-11",
			     "Flat stainless steel. Black pebbles.", 
	    R.drawable.arriva_flatss_blackbeads, null,
	    model, flames_black, "arriva_flatss_blackbeads.jpg"));

     arriva.models.add(new Model(arriva.trackingName +"-12",
		                "Flat stainless steel. White quartz.", 
	   R.drawable.arriva_flatss_whitequarts, null,
	   model, flames, "arriva_flatss_whitequarts.jpg"));
     
     arriva.models.add(new Model(arriva.trackingName +"-16",
             "Flat stainless steel. White large quartz on a bed of small white quartz.", 
	  R.drawable.arriva_flatss_mixed, null,
	  model, flames_mixed, "arriva_flatss_whitequarts.jpg"));

		// Reassigning flames and model here affects only the models built from now on. The first
		// unit's models keep the earlier strings, because each Model stores the reference it was
		// given and strings are immutable.
		flames = "ANIM{symmetry_00000.jpg, symmetry_00001.jpg, symmetry_00002.jpg, symmetry_00003.jpg, symmetry_00004.jpg, symmetry_00005.jpg, symmetry_00006.jpg, symmetry_00007.jpg, symmetry_00008.jpg} fps=25 blend=true";
		
		model = "sym_black.h3d";
		
		
		Unit symmetry = new Unit();
		symmetry.title = "SYMMETRY RANGE";
		symmetry.trackingName = "SYMMETRY";
		symmetry.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=296";
		symmetry.headlineRes = R.drawable.symmetry_front_blackframe_flat;
		symmetry.models.add(new Model(symmetry.trackingName + "-02", 
				  "Black", 
				  R.drawable.symmetry_front_blackframe_flat, null, model, flames, "symmetry.png"));
		// This model and the two after it pass literal model file names instead of the model
		// local, so they ignore the value assigned above.
		symmetry.models.add(new Model(symmetry.trackingName + "-01",
		                        "Silver",
								R.drawable.symmetry_front_silverframe,
								null, "sym_silver.h3d", flames, 
								"symmetry_front_si.png"));
		symmetry.models.add(new Model(symmetry.trackingName + "-04",
				                "Flat black on black",
								R.drawable.symmetry_black_on_black, null,
								"sym_flat.h3d", flames, 
								"symmetry_black_on_black.png"));
		symmetry.models.add(new Model(symmetry.trackingName + "-05",
				                "Stainless on black",
								R.drawable.symmetry_ss_on_black, null,
								"sym_flat.h3d", flames, 
								"symmetry_ss_on_black.png"));
		
		
		flames = "ANIM{compact_00000.jpg, compact_00001.jpg, compact_00002.jpg, compact_00003.jpg, compact_00004.jpg, compact_00005.jpg, compact_00006.jpg, compact_00007.jpg, compact_00008.jpg} fps=25 blend=true";
		
		model = "compact2.h3d";
		
		Unit compact = new Unit();
		compact.title = "SLIMFIRE 252 RANGE";
		compact.trackingName = "COMPACT2";
		compact.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=316";
		compact.headlineRes = R.drawable.compact_2012_final_blkouterblkinner;
		compact.models.add(new Model(compact.trackingName +"-01", 
				    "Matt Black Steel", 
				   R.drawable.compact_2012_final_blkouterblkinner, null, model, flames, "compact_2012_final_blkouterblkinner.jpg"));
		compact.models.add(new Model(compact.trackingName + "-02", 
				   "Matt Black Steel, Stainless Steel Inner", 
				    R.drawable.compact_2012_final_blkouterssinner, null, model, flames, "compact_2012_final_blkouterssinner.jpg"));
		compact.models.add(new Model(compact.trackingName + "-03", 
				   "Stainless Steel", 
				    R.drawable.compact_2012_final_ssouterssinner, null, model,  flames, "compact_2012_final_ssouterssinner.jpg"));
		
		
		flames = "ANIM{neo_512x256_00000.jpg, neo_512x256_00001.jpg,neo_512x256_00002.jpg, neo_512x256_00003.jpg,neo_512x256_00004.jpg, neo_512x256_00005.jpg,neo_512x256_00006.jpg, neo_512x256_00007.jpg,neo_512x256_00008.jpg, neo_512x256_00009.jpg,neo_512x256_00010.jpg} fps=25 blend=true";
		
		model = "neo_inbuilt.h3d";
		
		Unit neo = new Unit();
		neo.title = "SAPPHIRE RANGE";
		neo.trackingName = "NEO-I";
		neo.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=307";
		neo.headlineRes = R.drawable.neo_inset_black_outer_and_inner_r2328;
		neo.models.add(new Model(neo.trackingName + "-01", 
				 "Inbuilt, Black with black inner and crossbar", 
				 R.drawable.neo_inset_black_outer_and_inner_r2328, null,
				  model, flames, "neo_inset_black_outer_and_inner_r2328.jpg"));
		neo.models.add(new Model(neo.trackingName + "-03", 
				 "Inbuilt, Black with stainless steel inner and black crossbar", 
				 R.drawable.neo_inset_black_outer_stainless_inner_r2325,
				 null, model, flames, "neo_inset_black_outer_stainless_inner_r2325.jpg"));
		
		neo.models.add(new Model(neo.trackingName + "-04", 
				 "Inbuilt, Stainless steel with stainless steel inner and crossbar", 
				 R.drawable.neo_inset_stainless, null,
				  model, flames, "neo_inset_stainless_neo_inset_large_latestimage.jpg"));
		
		
		// This is the same descriptor as the previous unit's. It stays in flames for the last
		// three units, because flames is not reassigned after this point.
		flames = "ANIM{neo_512x256_00000.jpg, neo_512x256_00001.jpg,neo_512x256_00002.jpg, neo_512x256_00003.jpg,neo_512x256_00004.jpg, neo_512x256_00005.jpg,neo_512x256_00006.jpg, neo_512x256_00007.jpg,neo_512x256_00008.jpg, neo_512x256_00009.jpg,neo_512x256_00010.jpg} fps=25 blend=true";
		
		model = "neo_classic.h3d";
		
		Unit neo_classic = new Unit();
		neo_classic.title = "SAPPHIRE CLASSIC RANGE";
		neo_classic.trackingName = "NEO-CLASSIC";
		neo_classic.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=307";
		neo_classic.headlineRes = R.drawable.neo_classic_gold;
		neo_classic.models.add(new Model(neo_classic.trackingName + "-01", 
				 "Sapphire Classic, Bronze", 
				 R.drawable.neo_classic_gold, null,
				  model, flames, "grate_bronze.png"));
		
		neo_classic.models.add(new Model(neo_classic.trackingName + "-02", 
				 "Sapphire Classic, Silver", 
				 R.drawable.neo_classic_silver, null,
				  model, flames, "grate_silver.png"));
		
		// Only the model file changes for this unit. flames keeps the value assigned above.
		model = "neo_plinth.h3d";
		
		Unit neo_free = new Unit();

		neo_free.title = "SAPPHIRE PLINTH FREESTANDING RANGE";
		neo_free.trackingName = "NEO-P";
		neo_free.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=309";
		neo_free.headlineRes = R.drawable.neo_freestanding_plinth_black_on_black;
		neo_free.models.add(new Model(neo_free.trackingName + "-01", 
				 "Freestanding Plinth, Black with black inner and crossbar",
				 R.drawable.neo_freestanding_plinth_black_on_black, null, model,
				  flames, "neo_freestanding_plinth_black_on_black.jpg"));
		
		neo_free.models.add(new Model(neo_free.trackingName + "-04", 
				 "Freestanding Plinth, Stainless steel with stainless steel inner and crossbar", 
				 R.drawable.neo_freestanding_plinth_silver_on_silver, null,
				  model, flames, "neo_freestanding_plinth_silver_on_silver.jpg"));
		
		neo_free.models.add(new Model(neo_free.trackingName + "-02", 
				 "Freestanding Plinth, Black with stainless steel inner and black crossbar", 
				 R.drawable.neo_freestanding_plinth_ss_inner, null, model, flames,
				  "neo_freestanding_plinth_ss_inner.jpg"));
		
		
		model = "neo_console.h3d";
		
		Unit neo_free_con = new Unit();

		neo_free_con.title = "SAPPHIRE CONSOLE FREESTANDING RANGE";
		neo_free_con.trackingName = "NEO-C";
		neo_free_con.URL = "http://www.heaters.example/index.php?option=com_products&task=product&Itemid=2&id=308";
		neo_free_con.headlineRes = R.drawable.neo_freestanding_console_ss;
		neo_free_con.models.add(new Model(neo_free_con.trackingName + "-04", 
				 "Freestanding Console, Stainless steel with stainless steel inner and crossbar", 
				 R.drawable.neo_freestanding_console_ss, null, model, flames, "neo_freestanding_console_ss.jpg"));

		neo_free_con.models.add(new Model(neo_free_con.trackingName + "-02", 
				 "Freestanding Console, Black with black inner and crossbar", 
				 R.drawable.neo_freestanding_console_black, null, model, flames, "neo_freestanding_console_black.jpg"));

		neo_free_con.models.add(new Model(neo_free_con.trackingName + "-03", 
				 "Freestanding Console, Black with stainless steel inner & black crossbar", 
				 R.drawable.neo_freestanding_console_black_ss_inner, null, model, flames, "neo_freestanding_console_black_ss_inner.jpg"));

		
		// Units are appended only after all of them are filled, in this fixed order. The returned
		// list is a mutable ArrayList.
		units.add(arriva); 
		units.add(symmetry);
		units.add(compact);
		units.add(neo);
		units.add(neo_classic);
		units.add(neo_free);
		units.add(neo_free_con);

		return units;

	}
	
	/**
	 * Holds a product range: a headline drawable id, a title, a tracking name, its models and a
	 * link. models starts as an empty list. URL has a default, which every unit built above
	 * overrides.
	 */
	public static class Unit {
		public int headlineRes;
		public String title;
		public String trackingName;
		public ArrayList<Model> models=new ArrayList<Model>();
		public String URL="http://www.heaters.example";
	}
	
	/**
	 * Holds one finish within a range. The constructor sets every field once. Nothing checks the
	 * values, so null or empty strings pass straight through.
	 */
	public static class Model {
		public String title;
		public int res;
		public String trackingName;
		public String model;
		public String flames;
		public String URL;
		public String frame;
		
		/**
		 * The argument order differs from the field order: trackingName comes first and title
		 * second. Both are Strings, so swapping them at a call site still compiles without
		 * complaint.
		 */
		public Model(String trackingName, String title, int res,String URL, String model, String flames, String frame) {
			this.title = title;
			this.res = res;
			this.URL=URL;
			this.model = model;
			this.flames = flames;
			this.frame = frame;
			this.trackingName = trackingName;
		}

	}
	
}
